package com.elnenor.commons.imageLoader

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Throws before any lookup when the view has no context; otherwise it always returns a request
 * manager and falls back to the application context when nothing more specific is found.
 */
fun View.getRequestManager(): RequestManager {
    val context = context ?: throw NullPointerException(
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                "returns null (which usually occurs when getActivity() is called before the Fragment " +
                "is attached or after the Fragment is destroyed)."
    )
    // Glide finds the fragment or activity that holds this view, else the application context.
    return Glide.with(this)
}
