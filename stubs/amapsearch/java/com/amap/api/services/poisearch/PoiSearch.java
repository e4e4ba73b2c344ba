// Stand-in for AMap search's PoiSearch (com.amap.api:search), whose service is a server that can't be reached
// here (see core.LocalPlaces): keyword search over the shipped list of places. A place matches when its name or
// address holds the keyword (ignoring case), its type holds the query's category and, if the query names a
// city, the place lies in it (by name, city code or district code). Matches come in list order, one page of
// pageSize from pageNum (counted from 1).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Context context;
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        LocalPlaces.checkPrivacy();
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        String key = lower(q.query);
        String ctgr = lower(q.ctgr);
        String city = q.city == null ? "" : q.city.trim().replaceAll("市$", "");
        List<PoiItem> found = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.get(context)) {
            boolean keyOk = lower(p.name).contains(key) || lower(p.address).contains(key);
            boolean cityOk = city.isEmpty() || p.city.startsWith(city) || city.equals(p.citycode) || city.equals(p.adcode);
            if (keyOk && lower(p.type).contains(ctgr) && cityOk) {
                found.add(p.toPoiItem());
            }
        }
        int size = Math.max(1, q.pageSize);
        int from = Math.min(found.size(), (Math.max(1, q.pageNum) - 1) * size);
        final PoiResult result = new PoiResult(q, new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        final OnPoiSearchListener l = listener;
        LocalPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }
}
