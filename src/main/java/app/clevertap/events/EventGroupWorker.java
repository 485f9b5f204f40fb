/*
 * Abstract worker for an event group: it is initialized with a context, checks eligibility,
 * reports a priority and schedules runnables.
 */
package app.clevertap.events;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;

public abstract class EventGroupWorker {
    public abstract void initialize(Context currentContext, EventGroup group);
    public abstract boolean isEligible(EventGroup group);
    public abstract int getPriority();
    public abstract void scheduleTask(EventGroup group, Runnable runnable);

}
