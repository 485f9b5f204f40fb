// Stands in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib): keeps logged events in memory and reports the install's attribution once, on the first start.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the AppsFlyer SDK, which talks to its servers, logged events only stay in memory here,
 * and only the first start after an init with a key posts a copy of installAttribution to the
 * listener on the main thread.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** What the install is attributed to; an install reached through no campaign is organic. */
    public static volatile Map<String, Object> installAttribution = organic();

    public final List<String> loggedEventNames = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> loggedEventValues = Collections.synchronizedList(new ArrayList<>());
    public volatile String devKey;
    public volatile String customerUserId;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    private static Map<String, Object> organic() {
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Organic");
        data.put("is_first_launch", true);
        return data;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        AppsFlyerConversionListener listener;
        synchronized (this) {
            if (started || devKey == null) {
                return;
            }
            started = true;
            listener = conversionListener;
        }
        if (listener != null) {
            Map<String, Object> data = new HashMap<>(installAttribution);
            new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataSuccess(data));
        }
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEventNames.add(eventName);
        loggedEventValues.add(eventValues == null ? new HashMap<>() : new HashMap<>(eventValues));
    }
}
