/*
 * Defines what an event-flush implementation must provide: flush one event group, clear the queue,
 * send one event asynchronously under a group id, and handle a server response.
 */
package analytics.events;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;

import java.util.concurrent.Future;

import org.json.JSONObject;

public abstract class EventFlushHandler {
    public abstract void flushGroup(Context context, EventGroup eventFilter);

    public abstract void clearQueue();

    public abstract Future<?> sendAsync(Context context, JSONObject eventObj, int eventGroupId);

    public abstract void handleResponse(JSONObject res, boolean isUninstallRequest);
}
