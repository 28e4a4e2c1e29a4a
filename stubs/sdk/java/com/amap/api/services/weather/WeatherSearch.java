// Stand-in for the AMap search SDK's WeatherSearch (not served): the live weather and forecast of a city of amap/places.tsv.
package com.amap.api.services.weather;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    /** Code 1000 for a city, province or district of the data file; 1901 (invalid parameter) and no result otherwise. */
    public void searchWeatherAsyn() {
        WeatherSearchQuery q = query;
        String[] c = Places.city(q.city);
        int code = c == null ? 1901 : AMapException.CODE_AMAP_SUCCESS;
        if (q.type == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
            // The report time is the moment of the call, whereas AMap gives the time the
            // observation was published.
            LocalWeatherLiveResult result = c == null ? null : new LocalWeatherLiveResult(new LocalWeatherLive(c[1], c[7], c[8],
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
            Places.post(() -> {
                if (listener != null) listener.onWeatherLiveSearched(result, code);
            });
        } else {
            LocalWeatherForecastResult result = null;
            if (c != null) {
                List<LocalDayWeatherForecast> days = new ArrayList<>();
                LocalDate date = LocalDate.now();
                for (String day : c[9].split(";")) {
                    String[] f = day.split("/");
                    days.add(new LocalDayWeatherForecast(date.toString(), String.valueOf(date.getDayOfWeek().getValue()), f[0], f[1], f[2]));
                    date = date.plusDays(1);
                }
                result = new LocalWeatherForecastResult(new LocalWeatherForecast(days));
            }
            LocalWeatherForecastResult r = result;
            Places.post(() -> {
                if (listener != null) listener.onWeatherForecastSearched(r, code);
            });
        }
    }
}
