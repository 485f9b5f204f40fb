package com.elnenor.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.o_2

class LayoutManagerWithNoExtraSpace(context: Context?) : o_2(context) {
    /**
     * Always returns -1; everything else comes from o_2.
     */
    override fun l(): Int {
        return -1
    }
}
