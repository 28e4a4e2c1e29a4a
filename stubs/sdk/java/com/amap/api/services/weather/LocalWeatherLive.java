// Stand-in for the AMap search SDK's LocalWeatherLive (not served).
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String city, weather, temperature, reportTime;

    LocalWeatherLive(String city, String weather, String temperature, String reportTime) {
        this.city = city;
        this.weather = weather;
        this.temperature = temperature;
        this.reportTime = reportTime;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getReportTime() {
        return reportTime;
    }
}
