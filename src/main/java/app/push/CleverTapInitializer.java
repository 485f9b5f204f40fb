/*
 * Keeps a push handler, a context and a CleverTap instance config in final fields, and passes the
 * context to o0_2.f during construction, after the fields are set.
 */
package app.push;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.o0_2;
import com.clevertap.android.sdk.pushnotification.b_2;

public class CleverTapInitializer implements PushListener {
    public final b_2 pushHandler;
    public final Context context;
    public final CleverTapInstanceConfig config;

    public CleverTapInitializer(b_2 pushHandler,
                                Context context,
                                CleverTapInstanceConfig config) {
        this.context = context;
        this.config = config;
        this.pushHandler = pushHandler;

        o0_2.f(context);
    }
}
