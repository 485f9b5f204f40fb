package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the TextViews under [v] that are shown, in layout order. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
