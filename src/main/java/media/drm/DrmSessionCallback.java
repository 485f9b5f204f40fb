/*
 * Callbacks for opening, key loading, key restoring, closing and errors.
 */
package media.drm;

public interface DrmSessionCallback {
    void onError(Exception exc);

    void onKeysLoaded();

    void onKeysRestored();

    void onSessionClosed();

    void onSessionOpened();
}
