package layoutlisteners

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.elnenor.fitsosports.R

/**
 * Runs once, after the card's title is laid out: the stepper below the title gets [topMargin]
 * (the extra space used when the card shows no tags).
 */
class TitleLayoutListener(private val card: View, private val topMargin: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        card.findViewById<View>(R.id.title)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val stepper = card.findViewById<View>(R.id.stepper) ?: return
        val params = stepper.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin
            stepper.layoutParams = params
        }
    }
}
