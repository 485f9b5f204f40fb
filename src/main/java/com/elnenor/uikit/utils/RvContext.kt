/*
 * Carries a context, a recycler view and its UniversalAdapter together as one value.
 */
package com.elnenor.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class RvContext(val context: Context, val recyclerView: RecyclerView, val adapter: UniversalAdapter)
