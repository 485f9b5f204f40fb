/*
 * Keeps ZProgressBar views keyed by position in map and sets the progress of one bar on request; a
 * position with no entry is ignored.
 */
package com.elnenor.uikit.organisms.snippets.carouselView.indicator

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elnenor.uikit.atom.ZProgressBar

class ProgressCarouselIndicator
@JvmOverloads
constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(ctx, attrs, defStyleAttr) {

    var totalCount: Int = 0
    var progressBar: ZProgressBar? = null
    val map = HashMap<Int, ZProgressBar>()

    fun updateProgress(position: Int, progress: Int) {
        val bar = map[position] ?: return
        // From API 24 the change is animated; older releases set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            bar.setProgress(progress, true)
        else
            bar.progress = progress
    }
}
