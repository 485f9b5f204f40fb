package com.elnenor.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutManagerWithNoExtraSpace(context: Context?) : LinearLayoutManager(context) {
    /**
     * Lays out no extra space beyond the visible area; everything else comes from LinearLayoutManager.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = 0
    }
}
