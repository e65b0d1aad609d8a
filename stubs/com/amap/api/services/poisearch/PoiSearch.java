// Stand-in for the AMap search service (no AMap server here): searches the places of a JSON file,
// the one named by system property "amap.poi.file", else the app's asset "poi.json". A place
// matches when the keyword is in its name, address or type name and its type code is one of the
// query's types (a code ending in "00" covers its sub-types); then the circle of a bound, else the
// query's city (with a city limit, other cities only come back as suggestions). Distance sort and
// paging as the query asks; the result comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String types;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.types = types == null ? "" : types;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            // search() reads and parses the whole file on the calling thread, so this call blocks
            // until the search is done; AMap's searchPOIAsyn returns at once and searches on a
            // worker thread, with only the callback on the main thread.
            result = search();
        } catch (Exception e) {
            Log.w("PoiSearch", "search failed", e);
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        final PoiResult r = result;
        final int c = code;
        final OnPoiSearchListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(r, c));
    }

    private PoiResult search() throws Exception {
        ArrayList<PoiItem> hits = new ArrayList<>();
        ArrayList<PoiItem> elsewhere = new ArrayList<>();
        for (PoiItem p : load()) {
            if (!matches(p)) continue;
            if (bound != null) {
                int d = distance(bound.center, p.getLatLonPoint());
                p.setDistance(d);
                if (d <= bound.radius) hits.add(p);
            } else if (inCity(p)) {
                hits.add(p);
            } else {
                elsewhere.add(p);
            }
        }
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (hits.isEmpty() && !query.cityLimit) {
            hits = elsewhere;
        } else if (hits.isEmpty()) {
            Set<String> cities = new HashSet<>();
            for (PoiItem p : elsewhere) {
                if (cities.add(p.getCityName())) suggestions.add(new SuggestionCity());
            }
        }
        if (bound != null && bound.distanceSort) Collections.sort(hits, (a, b) -> a.getDistance() - b.getDistance());
        int from = Math.min(hits.size(), query.pageNum * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + query.pageSize)));
        return new PoiResult(query, page, suggestions);
    }

    private boolean matches(PoiItem p) {
        String k = query.keyword.trim();
        if (!k.isEmpty() && !p.getTitle().contains(k) && !p.getSnippet().contains(k) && !p.getTypeDes().contains(k)) {
            return false;
        }
        if (query.types.trim().isEmpty()) return true;
        for (String t : query.types.split("\\|")) {
            t = t.trim();
            while (t.endsWith("00")) t = t.substring(0, t.length() - 2);
            if (!t.isEmpty() && p.getTypeCode().startsWith(t)) return true;
        }
        return false;
    }

    private boolean inCity(PoiItem p) {
        String c = query.city.trim();
        return c.isEmpty() || c.equals(p.getCityCode()) || c.equals(p.getAdCode())
                || (!p.getCityName().isEmpty() && (p.getCityName().startsWith(c) || c.startsWith(p.getCityName())));
    }

    private static int distance(LatLonPoint a, LatLonPoint b) {
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double dLa = la2 - la1, dLo = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private List<PoiItem> load() throws Exception {
        String file = System.getProperty("amap.poi.file");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = file != null ? new FileInputStream(file) : context.getAssets().open("poi.json")) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        JSONArray arr = new JSONArray(buf.toString("UTF-8"));
        List<PoiItem> out = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            PoiItem p = new PoiItem(new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")), o.getString("name"), o.optString("address"));
            p.setTypeCode(o.optString("typeCode"));
            p.setTypeDes(o.optString("type"));
            p.setProvinceCode(o.optString("provinceCode"));
            p.setCityName(o.optString("city"));
            p.setCityCode(o.optString("cityCode"));
            p.setAdCode(o.optString("adCode"));
            out.add(p);
        }
        return out;
    }
}
