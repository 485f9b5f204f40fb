package app.sushi.styling

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import icons.IconDrawable
import styles.Styleables

/*
 * Utility functions for applying compound drawables to any TextView.
 * Handles both XML drawable attributes and text icons given as strings.
 */

/**
 * Applies compound drawables from XML attributes or falls back to text icons
 */
internal fun TextView.applyCompoundDrawables(
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    iconColor: Int,
    iconSize: Int,
    fontScale: Float = 1f
) {
    // Parse XML attributes
    val styledAttributes = context.obtainStyledAttributes(
        attrs,
        Styleables.textViewAttrs,
        defStyleAttr,
        0
    )

    // Create drawables from XML or use fallback
    val leftDrawable = createCompoundDrawable(styledAttributes, iconSize, this, iconColor, fontScale, 1)
    // Indices into Styleables.textViewAttrs. Index 2 is read as the padding and 5 as the tint
    // below.
    val startDrawable = createCompoundDrawable(styledAttributes, iconSize, this, iconColor, fontScale, 4)

    val rightDrawable = createCompoundDrawable(styledAttributes, iconSize, this, iconColor, fontScale, 3)
    val endDrawable = createCompoundDrawable(styledAttributes, iconSize, this, iconColor, fontScale, 0)
    setCompoundDrawables(
        /* left = */ leftDrawable,
        /* top = */ null,
        /* right = */ rightDrawable,
        /* bottom = */ null
    )
    // Relative drawables are set only when present, because passing nulls would clear the left and
    // right drawables set just above.
    if (startDrawable != null || endDrawable != null) {
        setCompoundDrawablesRelative(
            /* start = */ startDrawable,
            /* top = */ null,
            /* end = */ endDrawable,
            /* bottom = */ null
        )
    }

    compoundDrawablePadding = styledAttributes.getDimensionPixelSize(2, 0)

    // Without an XML tint, the drawables follow the text colors for each state.
    val tintList = styledAttributes.getColorStateList(5)
        ?: textColors // This is already a ColorStateList based on text state
    applyCompoundDrawableTint(this, tintList)

    // Recycled last, after every index has been read.
    styledAttributes.recycle()
}

internal fun createCompoundDrawable(
    styledAttributes: TypedArray,
    iconSize: Int,
    textView: TextView,
    iconColor: Int,
    scaleFactor: Float,
    attrIndex: Int
): Drawable? {
    // getDrawable throws NotFoundException when the attribute holds plain text rather than a
    // resource, so that text becomes an IconDrawable. Returns null when the attribute is unset.
    return try {
        // Try to get Drawable first
        styledAttributes.getDrawable(attrIndex)?.apply {
            // setCompoundDrawables does not size drawables itself, so bounds must be set here.
            setBounds(0, 0, iconSize, iconSize)
        }
    } catch (e: Resources.NotFoundException) {
        // If Drawable fails, try to get a string for IconDrawable
        styledAttributes.getString(attrIndex)?.let { string ->
            val builder = IconDrawable.Builder(textView.context)
            builder.setText(string)
            val drawable = builder.drawable
            drawable.paint.color = iconColor
            drawable.invalidateSelf()
            // For example, iconSize 24 with scaleFactor 1.5 gives 36px.
            builder.setSize((iconSize * scaleFactor).toInt())
            builder.drawable
        }
    }
}

// Adds backwards compatibility for below M.
internal fun applyCompoundDrawableTint(view: TextView, tintList: ColorStateList) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view.compoundDrawableTintList = tintList
    } else {
        // Both sets are tinted, since drawables may have been set through either.
        for (drawable in view.compoundDrawables) {
            drawable?.setTintList(tintList)
        }
        for (drawable in view.compoundDrawablesRelative) {
            drawable?.setTintList(tintList)
        }
    }
}
