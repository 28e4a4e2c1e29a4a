package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * One forecast day; week is "1".."7" with "1" for Monday, temperatures are in degrees Celsius.
 */
data class WeatherForecast(
    val date: String?,
    val week: String?,
    val weather: String?,
    val tempMin: String?,
    val tempMax: String?
) : Serializable
