package styles

import com.elnenor.fitsosports.R

/** Attribute sets read by the sushi styling helpers; ids ascending (aapt numbers attrs by name), indexes as the readers use them. */
object Styleables {
    /** 0 end, 1 left, 2 padding, 3 right, 4 start, 5 tint. */
    @JvmField
    val textViewAttrs = intArrayOf(
        R.attr.drawableEndCompat,
        R.attr.drawableLeftCompat,
        R.attr.drawablePaddingCompat,
        R.attr.drawableRightCompat,
        R.attr.drawableStartCompat,
        R.attr.drawableTintCompat
    )

    /** 0 the button's tint colour. */
    @JvmField
    val compoundButtonAttrs = intArrayOf(android.R.attr.buttonTint)
}
