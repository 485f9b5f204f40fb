/*
 * Placeholder text view for shimmer layouts that forces the shimmer text color and, when no text
 * came from attributes, shows a random string from the cached model's locales.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.util.AttributeSet
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import colors.ColorResolver
import shared.SharedResources

class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {
    init {
        setTextColor(
            ColorResolver.getColor(
                context,
                R.color.default_shimmer_child_textview_color,
            ),
        )
        // Only blank text is replaced, so text given in XML stays as written.
        if (text.isNullOrBlank()) {
            SharedResources
                .cachedModel
                ?.getLocales()
                ?.let {
                    setStringArray(shimmerArray = it)
                }
        }
    }

    fun setStringArray(shimmerArray: Array<String>) {
        // Shuffling the index list picks one index at random; an empty array makes first() throw
        // NoSuchElementException.
        setText(shimmerArray[shimmerArray.indices.toMutableList().shuffled().first()])
    }
}
