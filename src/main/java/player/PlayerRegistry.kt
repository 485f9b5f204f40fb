/*
 * Process-wide registry with one small ExoPlayer pool per media creator; acquire reuses a pooled
 * player when there is one.
 */
package player

import android.content.Context
import androidx.core.util.Pools
import com.google.android.exoplayer2.SimpleExoPlayer

class PlayerRegistry private constructor() {
    private val pools = HashMap<MediaCreator, Pools.SimplePool<SimpleExoPlayer>>()

    /**
     * A creator's pool is made empty on first use and holds at most two players.
     */
    fun poolFor(creator: MediaCreator): Pools.Pool<SimpleExoPlayer> =
        pools.getOrPut(creator) { Pools.SimplePool(2) }

    /** A pooled player, else a new one from [creator]. */
    fun acquire(creator: MediaCreator): SimpleExoPlayer = poolFor(creator).acquire() ?: creator.createPlayer()

    companion object {
        private var instance: PlayerRegistry? = null

        @JvmStatic
        fun getInstance(context: Context): PlayerRegistry = instance ?: PlayerRegistry().also { instance = it }
    }
}
