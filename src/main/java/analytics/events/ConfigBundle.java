/*
 * Holds the Android context, the CleverTap instance config and a session helper together in one
 * bundle, each set once in the constructor and never reassigned.
 */
package analytics.events;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.z_2;

public class ConfigBundle {
    public final Context context;
    public final CleverTapInstanceConfig config;
    public final z_2 sessionHelper;
    public ConfigBundle(Context context, CleverTapInstanceConfig config, z_2 sessionHelper){
        this.context = context;
        this.config = config;
        this.sessionHelper = sessionHelper;
    }
}
