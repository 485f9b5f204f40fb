package com.elnenor.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2

class LayoutManagerWithNoExtraSpace(context: Context?) : o_2(context) {
    /**
     * Lays out no extra space beyond the visible area; everything else comes from o_2.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = 0
    }
}
