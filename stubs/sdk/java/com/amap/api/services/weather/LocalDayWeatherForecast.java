// Stand-in for the AMap search SDK's LocalDayWeatherForecast (not served).
package com.amap.api.services.weather;

public class LocalDayWeatherForecast {
    private final String date, week, dayWeather, dayTemp, nightTemp;

    /** date yyyy-MM-dd; week 1 (Monday) to 7 (Sunday). */
    LocalDayWeatherForecast(String date, String week, String dayWeather, String dayTemp, String nightTemp) {
        this.date = date;
        this.week = week;
        this.dayWeather = dayWeather;
        this.dayTemp = dayTemp;
        this.nightTemp = nightTemp;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }
}
