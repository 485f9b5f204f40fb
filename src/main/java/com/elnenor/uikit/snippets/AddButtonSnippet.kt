/*
 * Displays an add-button row: a title, a left font icon and a subtitle, each hidden when its field
 * in AddButtonSnippetData is null. Child views are found once by id and then served from viewCache
 * on later binds. A click anywhere on the row goes through a ClickDispatcher built with this view.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import binding.DataBindable
import uikit.click.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults

class AddButtonSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    val interaction: OnAddButtonClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<AddButtonSnippetData> {

    /**
     * Maps view id to child view, filled lazily by findCachedView.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    @JvmField var data: AddButtonSnippetData? = null

    init {
        View.inflate(context, R.layout.add_button_snippet, this)
        this.setOnClickListener(ClickDispatcher(this))
    }

    /**
     * Null data returns early and leaves the previous binding on screen. Visibility is set
     * explicitly in both branches because a reused row may have hidden a view earlier.
     */
    override fun setData(data: AddButtonSnippetData?) {
        data ?: return
        this.data = data
        if(data.title == null) {
            findCachedView<ZTextView>(com.razorpay.R.id.title).visibility = GONE
        } else {
            findCachedView<ZTextView>(com.razorpay.R.id.title).visibility = VISIBLE
            // Title text is bound with type value 24, while the subtitle below uses 12.
            findCachedView<ZTextView>(com.razorpay.R.id.title).bindTextViewDefaults(ZTextData.fromTextData(
                24, this.data?.title))
        }

        if(data.icon == null) {
            findCachedView<ZIconFontTextView>(R.id.left_icon).visibility = GONE
        } else {
            findCachedView<ZIconFontTextView>(R.id.left_icon).visibility = VISIBLE
            findCachedView<ZIconFontTextView>(R.id.left_icon).text = data?.icon?.code
            // The icon text size is given in raw pixels from the size_12 dimension, so it doesn't
            // scale again as sp.
            findCachedView<ZIconFontTextView>(R.id.left_icon).setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimensionPixelOffset(R.dimen.size_12).toFloat())
        }

        if(data.subtitle == null) {
            findCachedView<ZTextView>(R.id.subtitle).visibility = GONE
        } else {
            findCachedView<ZTextView>(R.id.subtitle).visibility = VISIBLE
            findCachedView<ZTextView>(R.id.subtitle).bindTextViewDefaults(ZTextData.fromTextData(
                12, data?.subtitle))
        }

    }

    /**
     * Returns the cached view, or looks it up and caches it only when found. If the id isn't in
     * the layout, the final cast of null throws.
     */
    private fun <T : View> View.findCachedView(@IdRes id: Int): T {
        return (viewCache[id] as? T ?: findViewById<T>(id)?.also {
            viewCache[id] = it
        }) as T
    }

    interface OnAddButtonClickListener {
        fun onAddButtonClicked(data: AddButtonSnippetData)
    }

    companion object {
        const val defaultValue = 0
    }


}
