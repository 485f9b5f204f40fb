/*
 * Runnable that reads the handler's d.a value, passes it to d.b().n with a fixed message, then
 * calls g with the context and the push-notification-viewed event group.
 */
package analytics.events;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;
import com.clevertap.android.sdk.events.a_2;

public class PushViewedTask implements Runnable {
    public final a_2 handler;
    public final Context context;

    public PushViewedTask(a_2 handler, Context context){
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        // Read before the two calls below, which both go through the same handler.
        String accountMsgId = handler.d.a;
        handler.d.b().n(accountMsgId, "Pushing Notification Viewed event onto queue flush async");
        handler.g(context, EventGroup.PUSH_NOTIFICATION_VIEWED);
    }
}
