/*
 * Displays a detail row of up to three text lines from a ProBuddyDetailData and reports taps on
 * the whole row to a ClickListener. setData stores the model in data. Then, for each text, it
 * either hides that text's view or shows it and binds a ZTextData built from the raw text with a
 * fixed size value and color. The click handler set in init reads data when tapped, so it reports
 * the most recently bound model.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ProBuddyDetailSnippet @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clickListener: ClickListener? = null
) : FrameLayout(
    context, attrs, defStyleAttr
),
    DataReceiver<ProBuddyDetailData> {

    /**
     * Null until the first non-null setData, so taps before then are ignored.
     */
    @JvmField var data: ProBuddyDetailData? = null

    private val viewCache = mutableMapOf<Int, android.view.View>()


    init {
        View.inflate(context, R.layout.pro_buddy_detail_snippet, this)
        setOnClickListener { data?.let { clickListener?.onProBuddyDetailClicked(it) } }
    }

    override fun setData(data: ProBuddyDetailData?) {
        // A null model returns early, leaving the previous texts, visibility and stored data
        // untouched.
        data ?: return
        this.data = data
        val titleData = data.title
        if (titleData == null) {
            (findCachedView(com.razorpay.R.id.title) as ZTextView).visibility = GONE
        } else {
            (findCachedView(com.razorpay.R.id.title) as ZTextView).visibility = VISIBLE
            // Visibility is set before binding, so a view hidden by an earlier null title is shown
            // again when this model has one.
            bindTextViewDefaults(findCachedView(com.razorpay.R.id.title) as ZTextView, ZTextData.fromTextData(33, data.title, textColor = R.color.sushi_grey_900))
            (findCachedView(com.razorpay.R.id.title) as ZTextView).setTextDrawableEnd("e99b")

        }

        val subTitle = data.subtitle
        if (subTitle == null) {
            (findCachedView(R.id.subtitle) as ZTextView).visibility = GONE
        } else {
            (findCachedView(R.id.subtitle) as ZTextView).visibility = VISIBLE
            bindTextViewDefaults(findCachedView(R.id.subtitle) as ZTextView, ZTextData.fromTextData(13, data.subtitle, textColor = R.color.sushi_grey_900))
        }

        val subTitle1 = data.subtitle1
        if (subTitle1 == null) {
            (findCachedView(R.id.subtitle1) as ZTextView).visibility = GONE
        } else {
            (findCachedView(R.id.subtitle1) as ZTextView).visibility = VISIBLE
            // subtitle1 is colored blue, while the other two texts use grey 900.
            bindTextViewDefaults(findCachedView(R.id.subtitle1) as ZTextView, ZTextData.fromTextData(11, data.subtitle1, textColor = R.color.sushi_blue_500))

        }
    }

    interface ClickListener {
        fun onProBuddyDetailClicked(data: ProBuddyDetailData)
    }

    // Looks a view up by id and caches it once found.
    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    companion object{
        const val defaultValue = 0
    }


}
