/*
 * Shows one stepper step as a compound view that swaps between a closed header and an expanded
 * section, with an indicator icon and a dashed connector line. setData drives everything: it hides
 * the view for null data, binds the icon and both headers, then starts a fade-and-bounds
 * transition on the parent before toggling visibility, so the swap animates. init copies only the
 * interaction held at that moment, so a later one must go through setStepperInteraction to reach
 * both headers.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import binding.DataBindable
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import kotlinx.android.synthetic.main.stepper_item_view_layout.view.*

class StepperItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: StepperInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<StepperItemViewData> {
    var currentData: StepperItemViewData? = null

    interface StepperInteraction : SectionPlaceholderContainerView.Interaction
    fun setStepperInteraction(interaction: StepperInteraction?) {
        this.interaction = interaction
        closed_view.interaction = interaction
        expanded_header.interaction = interaction
    }



    val expandedView: SectionPlaceholderContainerView
    val closedView: SectionPlaceholderContainerView
    companion object {}
    init {
        View.inflate(ctx, R.layout.stepper_item_view_layout, this)
        closed_view.interaction = interaction
        expanded_header.interaction = interaction
        expandedView = expanded_header
        closedView = closed_view
    }

    // A null isExpanded counts as collapsed, and the chosen state is written back into the data
    // object, so that same instance records what was shown.
    override fun setData(data: StepperItemViewData?) {
        data?.run {
            visibility = View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }


        currentData = data
        val indicatorIconView = indicator_icon
        val indicatorIcon =
            if (currentData?.isComplete == true) currentData?.completeIcon else currentData?.incompleteIcon
        indicatorIconView.bindIconText(indicatorIcon)
        closed_view
            .setData(currentData?.closedHeader)
        expanded_header
            .setData(currentData?.expandedHeader)
        // If no color is given, the line keeps whatever filter it had before.
        currentData?.dashedLineColor?.getColor(AppResources.getContext())?.let {
            dashed_line.setColorFilter(it)
        }

        val isExpanded = currentData?.isExpanded ?: false
        TransitionSet().let {
            it.addTransition(Fade())
            it.addTransition(ChangeBounds())
            it.duration = 200L
            // When collapsing, the line is left out of the animation so it vanishes at once
            // instead of fading.
            if (!isExpanded)
                it.excludeTarget(dashed_line, true)
            (parent as? ViewGroup)?.let { root -> TransitionManager.beginDelayedTransition(root, it) }
        }
        if (isExpanded) {
            currentData?.isExpanded = true
            closed_view.visibility = View.GONE
            expanded_view.visibility = View.VISIBLE
            if (currentData?.shouldShowLine == true)
                dashed_line.visibility = View.VISIBLE
        } else {
            currentData?.isExpanded = false
            closed_view.visibility = View.VISIBLE
            expanded_view.visibility = View.GONE
            dashed_line.visibility = View.GONE
        }
        // This runs after both branches, so false always hides the line, while a null
        // shouldShowLine on an expanded step leaves the line as the branch set it.
        if (currentData?.shouldShowLine == false) {
            dashed_line.visibility = View.GONE
        }

    }
}
