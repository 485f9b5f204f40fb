// Stands in for CleverTap's PushConstants: the push transport types.
package com.clevertap.android.sdk.pushnotification;

public interface PushConstants {
    enum PushType {
        FCM
    }
}
