package com.elnenor.fitsosports.utils

import android.content.Context
import androidx.recyclerview.widget.o_2

class ScrollDisabledLayoutManager(context: Context) : o_2(context) {
    /**
     * Always returns -1, whatever the base class would return.
     */
    override fun l(): Int {
        return -1
    }
}
