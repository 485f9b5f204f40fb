/*
 * Keeps one PlayerProvider for the process in a volatile field, built on the first getInstance
 * call, along with a map from player configs to media creators.
 */
package app.video;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import player.MediaCreator;
import player.PlayerConfig;
import player.PlayerProvider;

/*
 Single shared player provider, created lazily from the application context.
 */
public final class VideoPlayerManager extends PlayerProvider {
    @SuppressLint("StaticFieldLeak")
    public static volatile VideoPlayerManager instance = null;
    public final Map<PlayerConfig, MediaCreator> mediaSources = new HashMap<>();


    /*
    uses the application context of the given context
     */
    public static VideoPlayerManager getInstance(Context context) {
        // The unlocked check keeps later calls free of locking. The second check inside the lock
        // stops two threads racing on first use from each creating a manager.
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    public VideoPlayerManager(Context context) {
        super(context);
    }
}
