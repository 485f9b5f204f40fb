package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.toggle.TouchInterceptListener

/** A RecyclerView that, laid out horizontally, hands touches on its empty space back to its parent. */
class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(TouchInterceptListener(this))
    }
}
