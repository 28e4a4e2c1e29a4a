// Stand-in helper (no SDK counterpart) for the AMap search and location stand-ins: the cities, places and weather of amap/places.tsv.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Places {
    /** City rows: province, city, district, adcode, citycode, lat, lng, weather, temperature, forecast. */
    private static final List<String[]> CITIES = new ArrayList<>();
    public static final List<PoiItemV2> POIS = new ArrayList<>();

    static {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("/amap/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\t");
                if (f[0].equals("C")) CITIES.add(Arrays.copyOfRange(f, 1, f.length));
                else if (f[0].equals("P")) POIS.add(new PoiItemV2(f[1], f[2], f[3], f[4],
                        new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6])), CITIES.get(CITIES.size() - 1)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String norm(String s) {
        return s == null ? "" : s.replace("市", "").replace("省", "").trim();
    }

    /** The city that a name, province or district names (province: its first city), or null. */
    public static String[] city(String name) {
        String n = norm(name);
        if (n.isEmpty()) return null;
        for (String[] c : CITIES) {
            String city = norm(c[1]), province = norm(c[0]);
            if (n.contains(city) || city.contains(n) || n.contains(province) || province.contains(n)) return c;
        }
        for (PoiItemV2 p : POIS) if (n.contains(p.adName)) return p.city;
        return null;
    }

    public static boolean matches(PoiItemV2 p, String keyword) {
        return p.title.contains(keyword) || p.snippet.contains(keyword) || p.type.contains(keyword);
    }

    public static double distance(LatLonPoint a, double lat, double lng) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(lat, lng));
    }

    public static PoiItemV2 nearest(double lat, double lng) {
        PoiItemV2 best = null;
        for (PoiItemV2 p : POIS) if (best == null || distance(p.point, lat, lng) < distance(best.point, lat, lng)) best = p;
        return best;
    }

    /** A place's full address, e.g. 安徽省合肥市蜀山区怀宁路. */
    public static String address(PoiItemV2 p) {
        return p.city[0] + (p.city[1].equals(p.city[0]) ? "" : p.city[1]) + p.adName + p.snippet;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
