package com.elnenor.uikit.utils

import android.util.TypedValue
import android.view.View

object ViewUtils {
    /** Makes an icon's container the touch target, with the borderless touch feedback of the theme. */
    @JvmStatic
    fun configureIconContainer(container: View?) {
        container ?: return
        container.isClickable = true
        container.isFocusable = true
        val value = TypedValue()
        if (container.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            container.setBackgroundResource(value.resourceId)
        }
    }
}
