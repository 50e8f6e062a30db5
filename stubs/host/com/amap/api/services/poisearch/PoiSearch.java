package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in, on the host JVM, for the AMap search SDK's POI search, whose web service
 * (restsdk.amap.com) cannot be had: the same calls ask the backend stand-in's POI search
 * (am.server, path v3/place/text), which filters its stored places, and answer on the main thread
 * with code 1000 (success) or 1806 (a network error).
 */
public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        Query asked = query;
        SearchBound in = bound;
        new Thread(() -> {
            PoiResult result = null;
            int code = 1000;
            try {
                String url = System.getProperty("am.server") + "v3/place/text?keywords="
                        + URLEncoder.encode(String.valueOf(asked.keyword), "UTF-8") + "&city="
                        + URLEncoder.encode(asked.city == null ? "" : asked.city, "UTF-8")
                        + "&page=" + asked.pageNum + "&offset=" + asked.pageSize
                        + (in == null ? "" : "&location=" + in.center.getLongitude() + "," + in.center.getLatitude() + "&radius=" + in.radius);
                HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream body = http.getInputStream()) {
                    JsonObject data = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonObject("data");
                    ArrayList<PoiItem> pois = new ArrayList<>();
                    for (JsonElement e : data.getAsJsonArray("pois")) {
                        JsonObject p = e.getAsJsonObject();
                        PoiItem item = new PoiItem(p.get("id").getAsString(), new LatLonPoint(p.get("latitude").getAsDouble(),
                                p.get("longitude").getAsDouble()), p.get("name").getAsString(), p.get("address").getAsString());
                        item.setCityName(p.get("city").getAsString());
                        pois.add(item);
                    }
                    result = PoiResult.createPagedResult(asked, in, new ArrayList<>(), new ArrayList<>(), asked.pageSize,
                            data.get("pageCount").getAsInt(), pois);
                }
            } catch (Exception e) {
                code = 1806;
            }
            PoiResult answer = result;
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onPoiSearched(answer, rCode);
            });
        }).start();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        /**
         * The category is kept and returned but never sent in the request, so it does not narrow
         * the results as the POI type does in AMap's search.
         */
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;
        /**
         * Only stored: sub-POIs are never requested or filled in, whatever this flag holds.
         */
        private boolean subPois;

        public Query(String keyword, String category) {
            this(keyword, category, null);
        }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void requireSubPois(boolean subPois) {
            this.subPois = subPois;
        }

        public boolean isRequireSubPois() {
            return subPois;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        /**
         * distanceSort is ignored, whereas AMap uses it to choose whether results are sorted by
         * distance from the center.
         */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }
}
