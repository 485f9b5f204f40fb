// Stands in for CleverTap push templates (com.clevertap.pushtemplates.TemplateRenderer): shows a template push as a plain CleverTap notification.
package com.clevertap.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

public class TemplateRenderer {
    public static void createNotification(Context context, Bundle extras) {
        CleverTapAPI.createNotification(context, extras);
    }
}
