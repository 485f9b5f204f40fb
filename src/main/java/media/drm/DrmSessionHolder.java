/*
 * Marker interface with no methods, typed by a CryptoConfig subtype.
 */
package media.drm;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public interface DrmSessionHolder<T extends CryptoConfig> {
}
