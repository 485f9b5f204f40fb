/*
 * Adds a third icon action to a toolbar built with the dual-icon layout type. The layout view
 * action_three is bound and made visible. The third view then follows the base toolbar's click
 * feedback, icon color and content refresh.
 */
package com.elnenor.uikit.toolbar

import android.content.Context
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView

class TripleActionToolbar : ZToolBar {

    var thirdAction: ZIconFontTextView? = null

    var thirdActionIconSource: String? = null

    constructor(context: Context?) : super(context, ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)

    override fun bindViews() {
        super.bindViews()
        // The other members dereference thirdAction with !!, so they need this lookup to have run
        // first.
        thirdAction = findViewById(R.id.action_three)
        thirdAction!!.visibility = View.VISIBLE
    }

    override fun setCustomFeedbackForActions(resId: Int) {
        super.setCustomFeedbackForActions(resId)
        thirdAction!!.setBackgroundResource(resId)
    }

    fun setOnThirdActionClickListener(listener: View.OnClickListener?) {
        thirdAction!!.setOnClickListener(listener)
    }

    fun setThirdActionIconFontSource(source: String?) {
        thirdActionIconSource = source
        // Storing the source before refreshing lets refreshContent apply it straight away.
        refreshContent()
    }

    override fun setToolbarIconsColor(color: Int) {
        super.setToolbarIconsColor(color)
        thirdAction!!.setTextColor(color)
    }

    override fun refreshContent() {
        // The third icon is set before the base toolbar refreshes its own content.
        setIconText(thirdAction, thirdActionIconSource)
        super.refreshContent()
    }
}
