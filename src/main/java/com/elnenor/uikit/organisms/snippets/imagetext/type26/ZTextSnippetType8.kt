/*
 * A ConstraintLayout that inflates its text snippet layout once and, on each setData, binds three
 * text lines with optional line limits, an optional right button and an optional rating view,
 * hiding the button or rating when its data is null. The right button's listener is attached once
 * in init and reads currentData when tapped, so it follows later setData calls. Child views come
 * from findChildView, which caches lookups by id.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type26

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setButtonTextDefaults
import data.DataReceiver

class ZTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    clickActionHandler: ClickActionHandler? = null
) : ConstraintLayout(context, attrs), DataReceiver<TextSnippetType8Data> {

    /**
     * Assigned first in setData; the right button listener reads it at tap time.
     */
    var currentData: TextSnippetType8Data? = null
    // Child views already looked up, keyed by view id
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_8, this)
        (findChildView(R.id.right_action) as ZButton).setOnClickListener {
            // The right button's own click action goes to the handler; without one the tap does nothing.
            currentData?.rightAction?.clickAction?.let { clickActionHandler?.handleClickActionEvent(it) }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Null data is accepted: every text is bound with null content, line limits become unlimited,
     * and both the right button and the rating view are set to GONE.
     */
    override fun setData(data: TextSnippetType8Data?) {
        currentData = data
        (findChildView(R.id.title) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(37, data?.title)
        )
        (findChildView(R.id.subtitle) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(13, data?.subtitle1)
        )
        (findChildView(R.id.subtitle2) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(23, data?.subtitle2)
        )
        (findChildView(R.id.title) as ZTextView).apply {
            // Runs after the bind calls so the limit from TextData is what applies; a missing
            // value means no limit, for example maxLines null gives Int.MAX_VALUE.
            maxLines = data?.title?.maxLines ?: Int.MAX_VALUE
        }
        (findChildView(R.id.subtitle) as ZTextView).apply {
            maxLines = data?.subtitle1?.maxLines ?: Int.MAX_VALUE

        }
        (findChildView(R.id.subtitle2) as ZTextView).apply {
            maxLines = data?.subtitle2?.maxLines ?: Int.MAX_VALUE
        }
        // The button color falls back to sushi_red_500 when it.color does not resolve, and the
        // text size is sushi_textsize_300 read as pixels and converted to a float.
        data?.rightAction?.let {
            ZButton.applyData(findChildView(R.id.right_action) as ZButton, it)
            (findChildView(R.id.right_action) as ZButton).visibility = VISIBLE
            (findChildView(R.id.right_action) as ZButton).setButtonType(2)
            (findChildView(R.id.right_action) as ZButton).setButtonDimension(2)
            (findChildView(R.id.right_action) as ZButton).setButtonTextDefaults(
                it.text,
                context.resolveColor(it.color) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_red_500
                ),
                it.suffixIcon?.code,
                it.prefixIcon?.code,
                context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat()
            )
        } ?: let {
            (findChildView(R.id.right_action) as ZButton).visibility = GONE
        }

        // The rating view is shown only when rating data is present, and set to GONE otherwise, so
        // rebinding with data that lacks a rating does not keep the earlier one visible.
        data?.ratingData?.let {
            (findChildView(R.id.rating) as RatingSnippetItem).setRatingSnippetItem(it)
            (findChildView(R.id.rating) as RatingSnippetItem).visibility = VISIBLE
        } ?: let {
            (findChildView(R.id.rating) as RatingSnippetItem).visibility = GONE
        }
    }

    /**
     * Same caching lookup as in ZImageTextSnippetType26; the non-null casts on its result
     * elsewhere in this class throw if an id is missing from the layout.
     */
    fun findChildView(i: Int): View? {
        return viewCache[i] ?: findViewById<View?>(i)?.also { viewCache[i] = it }
    }
}
