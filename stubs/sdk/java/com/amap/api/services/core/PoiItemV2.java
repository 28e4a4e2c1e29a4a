// Stand-in for the AMap search SDK's PoiItemV2 (the search SDK is not served): one place of amap/places.tsv.
package com.amap.api.services.core;

public class PoiItemV2 {
    final String title, snippet, type, adName;
    final LatLonPoint point;
    final String[] city;

    PoiItemV2(String title, String snippet, String type, String adName, LatLonPoint point, String[] city) {
        this.title = title;
        this.snippet = snippet;
        this.type = type;
        this.adName = adName;
        this.point = point;
        this.city = city;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return city[0];
    }

    public String getCityName() {
        return city[1];
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
