// Stands in for CleverTap's EventGroup: the queues events are sent in.
package com.clevertap.android.sdk.events;

public enum EventGroup {
    REGULAR,
    PUSH_NOTIFICATION_VIEWED
}
