/*
 * Builds a vertical snippet with three stacked sections: a top header with title, image and
 * background colour; a middle pager that groups the items in pairs, one pair per page; and a
 * bottom bar with title, subtitle, optional line separators and a button. setData ignores null,
 * stores the data, then fills the top, middle and bottom sections in that order. The bottom step
 * reads the dots indicator inside viewPager, so it sees the state left by the middle step. Clicks
 * on the bottom button go to a ClickDispatcher built around this view.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import data.DataReceiver
import uikit.click.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setMarginsDirect
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import kotlinx.android.synthetic.main.layout_viewpager_type6.view.*

class ZViewPagerSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), DataReceiver<ViewPagerSnippetType6Data> {
    // Last non-null data given to setData, exposed as a plain Java field through JvmField.
    @JvmField var data: ViewPagerSnippetType6Data? = null
    // Pixel sizes read once at construction and used for the margins of the bottom separator.
    private val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val smallSpacing = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
    private val pageSideSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    init {
        inflate(context, R.layout.layout_viewpager_type6, this)
        orientation = VERTICAL
        bottomContainerButton.setOnClickListener(ClickDispatcher(this))
    }

    // Shows the bottom section only when bottomContainer is present, then lays out its pieces from
    // what the text and button bindings leave visible.
    private fun setBottomContainerData(data: ViewPagerSnippetType6Data) {
        bottomContainer.visibility =
            if (data.bottomContainer == null)
                View.GONE
            else View.VISIBLE
        data.bottomContainer?.let { bottomContainer ->
            val dotsIndicator = viewPager.findViewById<View>(R.id.dotsIndicator)
            // The top margin depends on the pager's dots: nano spacing when they are visible,
            // small spacing otherwise. The remaining three sides use the page side spacing.
            bottomContainerTopSeparator.setMarginsDirect(
                pageSideSpacing,
                if (dotsIndicator.visibility == View.VISIBLE)
                    nanoSpacing
                else smallSpacing,
                pageSideSpacing,
                pageSideSpacing
            )
            // A separator is shown only for the LINE type, so a null separator or any other type
            // hides it.
            bottomContainerTopSeparator.visibility =
                if (bottomContainer.topSeparator?.snippetConfigSeparatorType
                    == SnippetConfigSeparatorType.LINE
                )
                    View.VISIBLE
                else View.GONE
            bottomContainerBottomSeparator.visibility =
                if (bottomContainer.bottomSeparator?.snippetConfigSeparatorType
                    == SnippetConfigSeparatorType.LINE
                )
                    View.VISIBLE
                else View.GONE
            bottomContainerTitle.bindTextViewDefaults(
                ZTextData.fromTextData(
                    21,
                    bottomContainer.titleData,
                    textColorResId = R.color.sushi_grey_400
                )
            )
            bottomContainerSubtitle.bindTextViewDefaults(
                ZTextData.fromTextData(
                    24,
                    bottomContainer.subtitleData
                )
            )
            // Reads the visibility that the text bindings just left. With no title or subtitle,
            // the button takes the full width and the left column is hidden. Otherwise the button
            // wraps its content beside the left column.
            if (bottomContainerTitle.visibility == View.GONE &&
                bottomContainerSubtitle.visibility == View.GONE
            ) {
                bottomContainerButton.layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                bottomLeftContainer.visibility = View.GONE
            } else {
                bottomContainerButton.layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
                bottomLeftContainer.visibility = View.VISIBLE
            }
            bottomContainerButton.bindData(bottomContainer.button, R.dimen.dimen_0)
            // Texts are centred when the button ends up hidden and start-aligned when it sits
            // beside them.
            if (bottomContainerButton.visibility == View.GONE) {
                bottomContainerTitle.gravity = Gravity.CENTER
                bottomContainerSubtitle.gravity = Gravity.CENTER
            } else {
                bottomContainerTitle.gravity = Gravity.START
                bottomContainerSubtitle.gravity = Gravity.START
            }
        }
    }

    private fun setMiddleContainerData(data: ViewPagerSnippetType6Data) {
        val mainContainerData = data.middleContainer
        val items = mainContainerData?.items ?: emptyList()
        // A null container or an empty list hides the pager and returns before setData. The pager
        // therefore keeps whatever it held before.
        if (mainContainerData == null || items.isEmpty()) {
            viewPager.setVisibility(View.GONE)
            return
        }
        viewPager.setVisibility(View.VISIBLE)
        val independentData = ViewPagerSnippetType6CombinedMiddleContainer()
        independentData.shouldAutoScroll = mainContainerData.shouldAutoScroll
        // Items are shown two per page
        for (i in 0..(items.size - 1) step 2) {
            independentData.items?.add(
                ViewPagerSnippetType6CombinedItemData(
                    items.getOrNull(i),
                    items.getOrNull(i + 1)
                )
            )
        }
        viewPager.setData(independentData)
    }

    private fun setTopContainerData(data: ViewPagerSnippetType6Data) {
        // The pager's top margin is zero when there is no header and page side spacing when there
        // is one.
        topContainer.visibility = if (data.topContainer == null) {
            viewPager.setMarginsFromResourcesDefaults(
                top = R.dimen.dimen_0
            )
            View.GONE
        } else {
            viewPager.setMarginsFromResourcesDefaults(
                top = R.dimen.sushi_spacing_page_side
            )
            View.VISIBLE
        }
        // Binding still runs when topContainer is null, with null title data.
        topContainerTitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                25,
                data.topContainer?.titleData
            )
        )
        // A missing alignment is passed as an empty string.
        topContainerTitle.gravity = getGravityForAlignment(
            data.topContainer?.titleData?.alignment ?: ""
        )

        topContainerImage.bindImageIfPresent(
            ZImageData.fromImageData(
                imageData = data.topContainer?.image
            )
        )

        // Without a resolvable colour the background is cleared, so a colour from earlier data
        // does not linger.
        context.resolveColor(data.topContainer?.bgColor)?.let {
            topContainer.setBackgroundColor(it)
        } ?: run {
            topContainer.background = null
        }
    }

    override fun setData(data: ViewPagerSnippetType6Data?) {
        // Null input leaves the view and the stored data untouched.
        data ?: return
        this.data = data
        setTopContainerData(data)
        setMiddleContainerData(data)
        setBottomContainerData(data)
    }

    companion object {
        const val ZERO = 0
    }

    // Callback for the bottom button, receiving the button's action and the snippet data. This
    // class only holds it.
    interface Interaction {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)
    }

}
