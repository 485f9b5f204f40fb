/*
 * Draws each pill item as a rounded, bordered tag in a flow layout and reports taps through
 * TagListener. Each tag takes its colours from either the selected or the unselected entry of the
 * shared PillsConfigData. Every renderTags call rebuilds all child views from scratch, so the
 * caller changes an item's state and then calls it again to show the change. Whether new tags pop
 * in is read from shouldAnimateAdd, which the caller sets before rendering.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.molecules.FlowLayout
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor

class ClickableTagsLayout : FlowLayout {

    companion object {
        const val ZERO = 0
    }

    interface TagListener {
        fun onTagClicked(data: ZGarraniaPillsType1Data)
    }

    /**
     * When null, taps still reach each tag's click handler but do nothing.
     */
    var tagListener: TagListener? = null

    var shouldAnimateAdd = true

    constructor(context: Context)
        : super(context)

    constructor(context: Context, attributeSet: AttributeSet)
        : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
        : super(context, attributeSet, defStyleAttr)

    /**
     * Removing all views first makes a second call replace the tags rather than append to them,
     * and an empty item list leaves the layout empty.
     */
    fun renderTags(data: ZGarraniaPillsListData) {
        removeAllViews()
        data.items.forEachIndexed { index, type ->
            val config = data.pillsConfigData
            val view = LayoutInflater.from(context).inflate(R.layout.clickable_review_tag, this,
                false
            )
            // A null or false isSelected picks the unselected colours, and when no config exists
            // each colour below falls back to a fixed resource.
            val configData = if (type.isSelected == true) config?.selectedItemColor else config?.unselectedItemColor
            val bgOkColor = resolveColor(context, configData?.bgColor)
                ?: AppResources.getColor(R.color.sushi_white)
            val
            bgCornerPx = AppResources.getDimension(R.dimen.dimen_15)
            val
            borderColor = resolveColor(context, configData?.borderColor)
                ?: AppResources.getColor(R.color.sushi_grey_100)
            val
            borderWidth = AppResources.getDimensionPixelSize(R.dimen.dimen_one_point_five)
            view?.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgOkColor)
                if (bgCornerPx > 0f) cornerRadius = bgCornerPx
                if (borderWidth > ZERO) setStroke(borderWidth, borderColor)
            }

            // The first tag gets no start margin
            val localLayoutConfig = config?.layoutConfigData?.copy().apply {
                // Copying leaves the shared layoutConfigData unchanged, so with three items only
                // index 0 gets dimen_0 while indices 1 and 2 keep the configured start margin.
                if (this != null && index == ZERO) {
                    marginStart = R.dimen.dimen_0
                }
            }
            view.applyMarginsFromConfig(localLayoutConfig)
            view.findViewById<ZTextView>(R.id.text).bindTextViewDefaults(type.titleData, 0, 2)
            view.findViewById<ZTextView>(R.id.text).setTextColor(
                resolveColor(
                    context, configData?.textColor
                ) ?: AppResources.getColor(R.color.sushi_black)
            )

            view.tag = type
            view.setOnClickListener {
                tagListener?.onTagClicked(type)
            }
            val animate = shouldAnimateAdd
            addView(view)
            if (animate) {
                // Pop-in: start shrunk and scale back up
                view.scaleX -= 0.5f
                view.scaleY -= 0.5f
                // From the default scale of 1, the tag starts at 0.5 and grows back to 1 over 200
                // ms.
                view.animate().setDuration(200).scaleXBy(0.5f).scaleYBy(0.5f)
            }
        }
    }
}
