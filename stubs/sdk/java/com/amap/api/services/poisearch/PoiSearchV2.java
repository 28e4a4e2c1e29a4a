// Stand-in for the AMap search SDK's PoiSearchV2 (not served): keyword search over the places of amap/places.tsv.
package com.amap.api.services.poisearch;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItemV2;
import java.util.ArrayList;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class ShowFields {
        private int value;

        public ShowFields(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum = 1;
        private ShowFields showFields = new ShowFields(0);

        /** city: a city, province or district name; empty searches every city. */
        public Query(String keyword, String type, String city) {
            // The type argument is dropped, so results are not limited to a place category as
            // AMap's are.
            this.keyword = keyword;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public ShowFields getShowFields() {
            return showFields;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Places whose name, address or type holds the keyword, in the query's city, one page; code 1000. */
    public void searchPOIAsyn() {
        // Matching is plain substring search over the bundled places, not AMap's online search.
        boolean anyCity = query.city == null || query.city.isEmpty();
        String[] city = anyCity ? null : Places.city(query.city);
        ArrayList<PoiItemV2> found = new ArrayList<>();
        for (PoiItemV2 p : Places.POIS)
            if ((anyCity || city != null && p.getCityName().equals(city[1])) && Places.matches(p, query.keyword)) found.add(p);
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        ArrayList<PoiItemV2> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + query.pageSize, found.size())));
        Places.post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResultV2(page), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
