/*
 * Shows a title above two title and subtitle pairs, left and right, taken from an FInfoContainer.
 * A null container hides the whole view. Any other container shows the view and binds all five
 * text views.
 */
package com.elnenor.uikit.torlaNia.type16

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import kotlinx.android.synthetic.main.academy_membership_info_view.view.*

class AcademyMembershipInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataReceiver<FInfoContainer> {

    init {
        LayoutInflater.from(context).inflate(R.layout.academy_membership_info_view, this, true)
        // Stacks the inflated children vertically inside this LinearLayout.
        orientation = VERTICAL
    }

    override fun setData(container: FInfoContainer?) {
        container ?: run {
            visibility = GONE
            return
        }
        // Makes the view visible again if an earlier null container hid it.
        visibility = VISIBLE
        title.bindTextViewDefaults(container.title)
        left_title.bindTextViewDefaults(container.leftTitle)
        left_subtitle.bindTextViewDefaults(container.leftSubtitle)
        right_title.bindTextViewDefaults(container.rightTitle)
        right_subtitle.bindTextViewDefaults(container.rightSubtitle)
    }
}
