package media.drm;

import android.annotation.TargetApi;

/**
 * Declares no members. CryptoConfig is final, so T can only be CryptoConfig.
 */
@TargetApi(16)
public interface DrmSessionHolder<T extends CryptoConfig> {
}
