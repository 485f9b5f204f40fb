/*
 * FrameLayout that inflates radio_container_type_1 and binds a ZRadioContainerType1Data to a
 * markup title, a subtitle, a check box and a nested vertical list. Child views are reached
 * through findCachedView, which keeps each view it finds by id, so later setData calls skip
 * findViewById. The check box listener is attached once, in init, and setData only changes what
 * the views show.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.snippet.radio.RadioContainerChangeListener
import app.snippets.toggle.CheckedChangeListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZCheckBox
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListViewType1
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.bindTextViewWithSequenceDefaults
import data.DataReceiver
import spans.MarkupFormatter

class ZRadioContainerType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: RadioContainerChangeListener? = null
) : FrameLayout(context, attributeSet, defStyleAttr), DataReceiver<ZRadioContainerType1Data> {

    private val viewCache: MutableMap<Int, View> = HashMap()

    /**
     * Inflation has to come first, because the check box can only be found once the layout is
     * attached to this view.
     */
    init {
        inflate(context,
            R.layout.radio_container_type_1, this)

        (findCachedView(R.id.check_box) as ZCheckBox).setOnCheckedChangeListener(CheckedChangeListener(this))
    }

    @JvmField
    var data: ZRadioContainerType1Data? = null

    /**
     * Non-blank title text is rendered through MarkupFormatter. Blank or null text passes a null
     * sequence to the binder instead.
     */
    override fun setData(data: ZRadioContainerType1Data?) {
        this.data = data
        (findCachedView(R.id.title) as ZTextView).bindTextViewWithSequenceDefaults(data?.title, sequence = data?.title?.text
            ?.takeIf { it.isNotBlank() }
            ?.let {
                MarkupFormatter.renderMarkup(it, false,
                    (findCachedView(R.id.title) as ZTextView).context
                )
            })
        (findCachedView(R.id.subtitle) as ZTextView).bindTextViewDefaults(data?.subtitle)
        (findCachedView(R.id.check_box) as ZCheckBox).isChecked = data?.isSelected ?: false
        // A disabled check box is hidden, not greyed out. A null flag counts as enabled, so the
        // box is shown. A null isSelected leaves it unchecked.
        if (data?.isCheckBoxDisabled == true) {
            (findCachedView(R.id.check_box) as ZCheckBox).visibility = GONE
        } else {
            (findCachedView(R.id.check_box) as ZCheckBox).visibility = VISIBLE
        }
        (findCachedView(R.id.vertical_snippet) as ZVerticalListViewType1).setData(data?.verticalListType1Data)
    }

    /**
     * Only views that are found get cached, so a missing id is searched for again on every call.
     * Entries are never removed.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(
            id
        )?.also { viewCache[id] = it }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
