/*
 * Mutable bag of style values with defaults: width, height and radius start at -1, visible at
 * false, padding, margin and textSize at 0, gravity centered, plus resource ids for animation and
 * background.
 */
package style

import android.view.Gravity
import com.elnenor.fitsosports.R

// Style Configurations ------------------------------------------------------

class StyleConfig {
    var width: Int = -1
    var height: Int = -1
    var radius: Int = -1
    var visible: Boolean = false
    var enterAnimation: Int = R.animator.scale_with_alpha
    var textSize: Int = 0
    var background: Int = R.drawable.red_radius
    var padding: Int = 0
    var margin: Int = 0
    var gravity: Int = Gravity.CENTER
}
