// Stand-in for Google Play services' analytics Tracker: keeps every hit it is given, with the tracker's own parameters (tracking id, screen name) merged in; nothing leaves the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        hits.add(Collections.unmodifiableMap(sent));
    }

    /** The hits sent so far, oldest first (the stand-in's record; the real tracker sends them to Google). */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
