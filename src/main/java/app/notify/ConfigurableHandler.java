/*
 * Contract that takes a context, an extras bundle, an n_2 builder and a CleverTap instance config,
 * and returns an n_2.
 */
package app.notify;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import y.n_2;

public interface ConfigurableHandler {

    n_2 handleWithConfig(Context context, Bundle extras,
                         n_2 builder, CleverTapInstanceConfig config);
}
