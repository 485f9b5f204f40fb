/*
 * Shows a titled section with a rounded placeholder card, a preferred-center details card that
 * takes the placeholder's place when present, an edit button or icon, a right action, a bottom
 * button and a container that holds a view supplied by the caller. setData stores its argument in
 * currentData and binds every child from it. The click listeners set up in init read currentData
 * and the interaction property only when a tap happens, so they always report the most recently
 * bound data to whichever Interaction is set at that moment. The bottom container is filled by
 * inflateViewToBottomContainer and shown or hidden by setSectionContainerVisible, and setData
 * never touches it.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import binding.DataBindable
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.setBackgroundColorAndStroke
import kotlinx.android.synthetic.main.section_placeholder_container_layout.view.*

class SectionPlaceholderContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<SectionPlaceholderContainerData> {

    // Each callback receives currentData, which is null until setData has been called with
    // non-null data.
    interface Interaction {
        fun onRightActionClicked(data: SectionPlaceholderContainerData?)
        fun onRightIconClicked(data: SectionPlaceholderContainerData?)
        /**
         * Three sources end up here: the placeholder card, the edit button, and a visit-center tap
         * on the preferred-center card.
         */
        fun onContainerClicked(data: SectionPlaceholderContainerData?)
        fun onSectionPlaceholderBottomButtonClicked(data: SectionPlaceholderContainerData?)
    }

    // Written only by setData and read when a click happens, not when the listener is registered.
    var currentData: SectionPlaceholderContainerData? = null

    init {
        // Must run before anything below, because the synthetic child references only resolve once
        // the layout has been inflated into this view.
        inflate(ctx, R.layout.section_placeholder_container_layout, this)
        orientation = VERTICAL

        // Both cards get a white fill and a one-unit grey stroke, with eight copies of the same
        // corner radius so every corner matches.
        placeholder_container.setBackgroundColorAndStroke(
            AppResources.getColor(R.color.sushi_white),
            FloatArray(8) { AppResources.getDimension(R.dimen.corner_radius) },
            AppResources.getColor(R.color.sushi_grey_200),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
        )

        preferred_center_details.setBackgroundColorAndStroke(
            AppResources.getColor(R.color.sushi_white),
            FloatArray(8) { AppResources.getDimension(R.dimen.corner_radius) },
            AppResources.getColor(R.color.sushi_grey_200),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
        )

        // Listeners read the property so that a later setInteraction() is honoured
        placeholder_container.setOnClickListener {
            this.interaction?.onContainerClicked(currentData)
        }

        right_icon.setOnClickListener {
            this.interaction?.onRightIconClicked(currentData)
        }

        right_action.setOnClickListener {
            this.interaction?.onRightActionClicked(currentData)
        }

        // The edit button has no callback of its own and reports a container click.
        container_button.setOnClickListener {
            this.interaction?.onContainerClicked(currentData)
        }

        // The sports view calls back through a no-argument SnippetCallback. The qualified this
        // makes it clear the view's own listener gets the call. A visit-center tap counts as a
        // container click.
        preferred_center_details.interaction = SnippetCallback {
            this@SectionPlaceholderContainerView.interaction?.onContainerClicked(currentData)
        }

        bottom_button.setOnClickListener {
            this.interaction?.onSectionPlaceholderBottomButtonClicked(currentData)
        }
    }

    // Clears the container first, so it holds at most one supplied view. Padding is applied at
    // once, but margins wait for doOnLayout, which fires only after addView below has attached the
    // view and it has been laid out.
    fun inflateViewToBottomContainer(
        view: View?,
        layoutConfig: LayoutConfigData?,
    ) {
        section_fragment_container.removeAllViews()
        view.applyPaddingFromConfig(layoutConfig)
        view.doOnLayout {
            view.applyMarginsFromConfig(layoutConfig)
        }
        section_fragment_container.addView(view)
    }

    // Independent of setData, which leaves the bottom container's visibility unchanged.
    fun setSectionContainerVisible(isVisible: Boolean) {
        section_fragment_container.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun getInfoView(): View {
        return right_icon
    }

    // Null hides the whole section, but the children are still bound with nulls, which clears any
    // earlier content.
    override fun setData(data: SectionPlaceholderContainerData?) {
        data?.let {
            visibility = View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }
        currentData = data

        title.bindTextViewDefaults(data?.title)
        subtitle.bindTextViewDefaults(data?.subtitle)
        right_icon.bindIconText(data?.rightIcon)
        container_title.bindTextViewDefaults(data?.placeholderTitle)
        container_icon.bindIconText(data?.placeholderIcon)
        container_button.bindData(data?.editButton, R.dimen.dimen_0)
        right_action.bindTextView(data?.rightText, R.dimen.sushi_spacing_micro, null)
        // The edit button and the placeholder icon never show together; a null or false flag shows
        // the icon.
        if (data?.shouldShowEditButton == true) {
            container_button.visibility = View.VISIBLE
            container_icon.visibility = View.GONE
        } else {
            container_button.visibility = View.GONE
            container_icon.visibility = View.VISIBLE
        }
        if (data?.placeholderTitle?.text.isNullOrEmpty()) {
            placeholder_container.visibility = View.GONE
        } else {
            placeholder_container.visibility = View.VISIBLE
        }

        // A preferred center replaces the placeholder container
        if (data?.preferredCenterData != null) {
            preferred_center_details.setData(data.preferredCenterData)
            preferred_center_details.visibility = View.VISIBLE
            placeholder_container.visibility = View.GONE
        } else {
            preferred_center_details.visibility = View.GONE
            if (data?.placeholderTitle?.text.isNullOrEmpty().not() &&
                (data == null || data.shouldShowPlaceholderContainer)) {
                placeholder_container.visibility = View.VISIBLE
            } else {
                placeholder_container.visibility = View.GONE
            }
        }

        // currentData equals data at this point, so this binds the same object as the lines above.
        bottom_button.bindData(currentData?.bottomButtonStates?.bottomButton?.button, R.dimen.dimen_0)
    }
}
