/*
 * Shows a title and a subtitle from TextRatingItemData, bound through ZTextData.fromTextData with
 * 33 for the title and 13 for the subtitle, and hides itself entirely when given null.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults

class ZTextRatingView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0, val defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Calling inflate with this view as the root attaches the layout and returns this view itself,
     * so textRatingView's visibility controls the whole widget.
     */
    private val textRatingView = LayoutInflater.from(context).inflate(R.layout.text_rating_view, this)
    private val titleView: ZTextView = textRatingView.findViewById(R.id.ratingStarItemTitle)
    private val subtitleView: ZTextView = textRatingView.findViewById(R.id.ratingStarItemSubtitle)

    fun setRatingSnippetData(data: TextRatingItemData?) {
        // Null data only sets GONE and leaves the last bound texts in place.
        if(data != null) {
            textRatingView.visibility = View.VISIBLE
            titleView.bindTextViewDefaults(ZTextData.fromTextData(33, data.title))
            subtitleView.bindTextViewDefaults(ZTextData.fromTextData(13, data.subtitle))
        } else {
            textRatingView.visibility = View.GONE
        }
    }

}
