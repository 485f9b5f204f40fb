// Stands in for Play services location's FusedLocationProviderClient: answers from the position set through setMockLocation (by a test or the start), and none before.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike Play services, which reads the device's location, this stub reports only the position
 * last given to setMockLocation, and null before; it ignores the LocationRequest, so every
 * registered receiver gets each new position on its looper, and setMockMode(false) clears it.
 */
public class FusedLocationProviderClient {
    private static volatile Location position;
    private static final Map<Object, Handler> listeners = new ConcurrentHashMap<>();

    FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        Location current = position;
        return Tasks.forResult(current == null ? null : new Location(current));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return register(callback, looper);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        return register(listener, looper);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        listeners.remove(callback);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationListener listener) {
        listeners.remove(listener);
        return Tasks.forResult(null);
    }

    public Task<Void> setMockMode(boolean isMockMode) {
        if (!isMockMode) {
            position = null;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setMockLocation(Location location) {
        position = location == null ? null : new Location(location);
        for (Map.Entry<Object, Handler> entry : listeners.entrySet()) {
            deliver(entry.getKey(), entry.getValue());
        }
        return Tasks.forResult(null);
    }

    private Task<Void> register(Object receiver, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        listeners.put(receiver, handler);
        if (position != null) {
            deliver(receiver, handler);
        }
        return Tasks.forResult(null);
    }

    private static void deliver(Object receiver, Handler handler) {
        Location current = position;
        if (current == null) {
            return;
        }
        Location copy = new Location(current);
        handler.post(() -> {
            if (!listeners.containsKey(receiver)) {
                return;
            }
            if (receiver instanceof LocationCallback) {
                ((LocationCallback) receiver).onLocationResult(LocationResult.create(Collections.singletonList(copy)));
            } else {
                ((LocationListener) receiver).onLocationChanged(copy);
            }
        });
    }
}
