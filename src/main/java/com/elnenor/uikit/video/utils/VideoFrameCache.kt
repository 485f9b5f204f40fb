/*
 * A lazily created single instance for the whole process, holding a map of string keys to bitmaps
 * that is itself created lazily; WeakHashMap drops an entry once its key is no longer strongly
 * referenced.
 */
package com.elnenor.uikit.video.utils

import android.graphics.Bitmap
import java.util.WeakHashMap

class VideoFrameCache private constructor() {

    companion object {
        val instance: Lazy<VideoFrameCache> = lazy { SingletonHolder.cache }
    }

    private object SingletonHolder {
        val cache = VideoFrameCache()
    }

    private val bitmapMap: Lazy<WeakHashMap<String, Bitmap>> = lazy { WeakHashMap() }
}
