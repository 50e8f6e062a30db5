package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in, on the host JVM, for the AMap search SDK's input tips, whose web service
 * (restsdk.amap.com) cannot be had: the tips are the places the backend stand-in's POI search
 * (am.server, path v3/place/text) finds for the keyword, answered on the main thread with code
 * 1000, or no tips with 1806 (a network error).
 */
public final class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * The context is ignored; requests depend only on the am.server system property, and if it is
     * unset the URL starts with "null", so the listener gets 1806 and no tips.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public InputtipsQuery getQuery() {
        return query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        InputtipsQuery asked = query;
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = 1000;
            try {
                String url = System.getProperty("am.server") + "v3/place/text?keywords="
                        + URLEncoder.encode(String.valueOf(asked.getKeyword()), "UTF-8") + "&city="
                        + URLEncoder.encode(asked.getCity() == null ? "" : asked.getCity(), "UTF-8");
                try (InputStream body = new URL(url).openStream()) {
                    JsonObject data = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonObject("data");
                    for (JsonElement e : data.getAsJsonArray("pois")) {
                        JsonObject p = e.getAsJsonObject();
                        Tip tip = new Tip();
                        tip.setID(p.get("id").getAsString());
                        tip.setName(p.get("name").getAsString());
                        tip.setAddress(p.get("address").getAsString());
                        tip.setDistrict(p.get("city").getAsString());
                        tip.setPostion(new LatLonPoint(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()));
                        tips.add(tip);
                    }
                }
            } catch (Exception e) {
                code = 1806;
            }
            int rCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onGetInputtips(tips, rCode);
            });
        }).start();
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
