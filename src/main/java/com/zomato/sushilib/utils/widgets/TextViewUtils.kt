/*
 * Reads compound drawables for a TextView from the InfraTextView attributes, where each side
 * accepts either a drawable resource or an icon string that is turned into an IconDrawable. It
 * then sets the drawables, the padding and the tint. applyTint uses the compound tint list on API
 * 23 and up, and below that tints each drawable directly.
 */
@file:JvmName("TextViewUtils")

package com.zomato.sushilib.utils.widgets

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.sushilib.R
import icons.IconDrawable

fun TextView.applyDrawables(
    set: AttributeSet?,
    defStyleSet: Int = 0,
    drawableColor: Int,
    iconSize: Int,
    iconFontScale: Float = 1f
) {
  // The typed array is read by the nested helpers and must be recycled only after every read,
  // which happens last.
  val tvAttrs = context.obtainStyledAttributes(set,
      R.styleable.InfraTextView,
      defStyleSet,
      0)

  fun stringToIconDrawable(iconString: String): Drawable {
    with(IconDrawable.Builder(context)) {
      setIcon(iconString)
      setIconColor(drawableColor)
      // Only string icons use the font scale: iconSize 40 with scale 1.5 gives 60.
      setSize((iconSize * iconFontScale).toInt())
      return drawable
    }
  }

  fun icon(idx: Int): Drawable? {
    return try {
      // Resource drawables get square bounds of iconSize. When getDrawable throws
      // NotFoundException, the attribute's string is turned into an icon instead.
      tvAttrs.getDrawable(idx)?.apply { setBounds(0, 0, iconSize, iconSize) }
    } catch (e: Resources.NotFoundException) {
      tvAttrs.getString(idx)?.let {
        stringToIconDrawable(it)
      }
    }
  }

  val drawableLeft = icon(R.styleable.InfraTextView_drawableLeftCompat)
  val drawableRight = icon(R.styleable.InfraTextView_drawableRightCompat)
  val drawableBottom = icon(R.styleable.InfraTextView_drawableBottomCompat)
  val drawableTop = icon(R.styleable.InfraTextView_drawableTopCompat)

  setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
  compoundDrawablePadding =
      tvAttrs.getDimensionPixelSize(R.styleable.InfraTextView_drawablePaddingCompat, 0)
  // Without a tint attribute, the drawables follow the text colors.
  val tintColor = tvAttrs.getColorStateList(R.styleable.InfraTextView_drawableTintCompat)
      ?: textColors
  applyTint(this, tintColor)
  tvAttrs.recycle()
}

fun applyTint(textView: TextView, tint: ColorStateList) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    textView.compoundDrawableTintList = tint
  } else {
    val compoundDrawables = textView.compoundDrawables // left, top, right, bottom array
    for (drawable in compoundDrawables) {
      drawable?.setTintList(tint)
    }
    // Both the absolute and relative arrays are tinted, since drawables may be set through either.
    val relativeCompoundDrawables = textView.compoundDrawablesRelative // start, top, end, bottom array
    for (drawable in relativeCompoundDrawables) {
      drawable?.setTintList(tint)
    }
  }
}
