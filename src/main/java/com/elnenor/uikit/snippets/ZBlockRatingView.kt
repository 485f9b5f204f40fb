/*
 * Shows a rating block with a star icon, a title and a subtitle, all bound in one call to
 * setRatingSnippetData. Because inflate attaches the layout to this view and returns it, rootView
 * is the view itself, so its visibility and click listener cover the whole block. A click reaches
 * ActionClickListener only when a listener is set and the subtitle carries a click action.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.setMarginsFromResources

class ZBlockRatingView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = DEFAULT_VALUE,
        val defStyleRes: Int = 0,
        val interaction: ActionClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val rootView = LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)
    private val starIcon: ZIconFontTextView = rootView.findViewById(R.id.ratingStarItemFont)
    private val titleView: ZTextView = rootView.findViewById(R.id.ratingStarItemTitle)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.ratingSubtitle)
    private val separator: ZSeparator= rootView.findViewById(R.id.ratingSubtitleSeparator)
    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ActionClickListener {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    fun setRatingSnippetData(data: BlockRatingItemData?) {
        // The run block's result only marks whether data was present; it is null when data is
        // null, and that hides the view below.
        val isRatingDataPresent = data?.run {
            rootView.visibility = View.VISIBLE
            // A non-null starBgColor overwrites the icon data's own color in place before binding.
            starIcon.bindIconFont(iconData?.apply {
                color = starBgColor ?: this.color
            })

            // On screens of 400 dpi or less, the star takes its text size from dimen_14 in pixels.
            if(resources.displayMetrics.densityDpi <= 400) {
                starIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_14));
            }
            titleView.bindTextView(ZTextData.fromTextData(33, titleData, colorRes = R.color.sushi_grey_900))
            separator.visibility = View.GONE
            // The click state and separator are reset on every bind, so a reused view does not
            // keep the previous item's action.
            rootView.setOnClickListener(null)
            rootView.isClickable = false
            interaction?.run {
                subtitleData?.clickAction?.let { clickAction ->
                    separator.visibility = View.VISIBLE
                    rootView.setOnClickListener { onActionClicked(clickAction) }
                    subtitleView.setMarginsFromResources(null, R.dimen.size_3_and_half, null, null)

                }
            }
            // The subtitle is rebuilt from the text, color and font fields of subtitleData, each
            // null when subtitleData is missing.
            subtitleView.bindTextView(ZTextData.fromTextData(22, TextData(subtitleData?.text, subtitleData?.color, subtitleData?.font), colorRes = R.color.sushi_grey_500))
        }

        if (isRatingDataPresent == null)
            rootView.visibility = View.GONE
    }
}
