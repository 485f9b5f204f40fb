/*
 * Pairs a required MediaCrypto with a forceSecure flag. The one-argument constructor sets the flag
 * to false, and a null crypto throws NullPointerException at construction.
 */
package media.drm;

import android.annotation.TargetApi;
import android.media.MediaCrypto;
import android.os.Build;

import java.util.Objects;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class CryptoConfig {
    public final MediaCrypto crypto;
    public final boolean forceSecure;

    public CryptoConfig(MediaCrypto crypto) {
        this(crypto, false);
    }

    public CryptoConfig(MediaCrypto crypto, boolean forceSecure) {
        Objects.requireNonNull(crypto);
        this.crypto = crypto;
        this.forceSecure = forceSecure;
    }
}
