// Stands in for the CleverTap SDK (com.clevertap.android.sdk.CleverTapAPI): keeps events, profile updates and push tokens in memory and shows CleverTap pushes as plain notifications.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.clevertap.android.sdk.pushnotification.PushConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the CleverTap SDK, which sends events, profile updates and push tokens to its servers,
 * this stub keeps them in its public fields, and createNotification shows only the nt title and nm
 * message as a plain auto-cancelling notification, ignoring other payload keys.
 */
public class CleverTapAPI {
    private static CleverTapAPI defaultInstance;
    private static int notificationId = 1;

    public final List<Pair<String, Map<String, Object>>> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> profile = Collections.synchronizedMap(new HashMap<>());
    public volatile String fcmToken;
    private final Context context;

    private CleverTapAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI(context);
        }
        return defaultInstance;
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = extras != null && extras.containsKey("wzrk_pn");
        return new NotificationInfo(fromCleverTap, fromCleverTap && extras.containsKey("nm"));
    }

    public static void createNotification(Context context, Bundle extras) {
        if (extras == null || extras.getString("nm") == null) {
            return;
        }
        String channelId = extras.getString("wzrk_cid", "default");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.sym_def_app_icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(extras.getString("nt", ""))
                .setContentText(extras.getString("nm"))
                .setAutoCancel(true);
        synchronized (CleverTapAPI.class) {
            NotificationManagerCompat.from(context).notify(notificationId++, builder.build());
        }
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(new Pair<>(eventName, eventActions == null ? new HashMap<>() : new HashMap<>(eventActions)));
    }

    public void pushEvent(String eventName) {
        pushEvent(eventName, null);
    }

    public void pushProfile(Map<String, Object> profileUpdate) {
        if (profileUpdate != null) {
            profile.putAll(profileUpdate);
        }
    }

    public void onUserLogin(Map<String, Object> profileUpdate) {
        profile.clear();
        pushProfile(profileUpdate);
    }

    public void pushFcmRegistrationId(String token, boolean register) {
        fcmToken = register ? token : null;
    }

    public void pushRegistrationToken(String token, PushConstants.PushType pushType, boolean register) {
        pushFcmRegistrationId(token, register);
    }
}
