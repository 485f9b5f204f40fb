/*
 * Shows a header row with a title, an icon-font glyph and a right-side button built from
 * ProBuddyHeaderData, and forwards taps to an Interaction. setData keeps the model in data, then
 * shows or hides each of the three views by whether its value is present. Both click paths read
 * data at tap time rather than capturing the argument. These are the root view listener set in
 * init and the right button listener set on each bind.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ProBuddyHeaderSnippet @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(
    context,
    attrs,
    defStyleAttr

), DataReceiver<ProBuddyHeaderData> {
    /**
     * Set only by setData; a null call leaves the last model in place.
     */
    @JvmField var data: ProBuddyHeaderData? = null

    private val viewCache = mutableMapOf<Int, android.view.View>()

    init {
        View.inflate(context, R.layout.pro_buddy_header_layout, this)
        // Does nothing while no data has been bound or when no interaction was supplied.
        setOnClickListener { data?.let { interaction?.onProBuddyHeaderSnippetClicked(it) } }
    }

    /**
     * Root taps go to onProBuddyHeaderSnippetClicked and right button taps go to
     * onRightButtonClick, each with the current data.
     */
    interface Interaction {
        fun onProBuddyHeaderSnippetClicked(data: ProBuddyHeaderData)
        fun onRightButtonClick(data: ProBuddyHeaderData)
    }

    override fun setData(data: ProBuddyHeaderData?) {
        if(data == null){
            return
        }
        this.data = data
        if (data.title == null) {
            (findCachedView(com.razorpay.R.id.title) as ZTextView).visibility = GONE
        } else {
            (findCachedView(com.razorpay.R.id.title) as ZTextView).visibility = VISIBLE
            // The title is bound with alpha 0.3f, so it draws partly transparent.
            bindTextViewDefaults(findCachedView(com.razorpay.R.id.title) as ZTextView, ZTextData.fromTextData(13, data.title, alpha = 0.3f))
        }
        if (data.icon == null) {
            (findCachedView(com.razorpay.R.id.icon) as ZIconFontTextView).visibility = GONE
        } else {
            val iconFont = (findCachedView(com.razorpay.R.id.icon) as ZIconFontTextView)
            iconFont.visibility = VISIBLE
            iconFont.bindIconFont(data.icon)
            // After the icon-font binding, the text is set directly to the icon's code.
            iconFont.setText(data.icon?.code)
        }
        data.rightButton?.let {
            (findCachedView(R.id.right_button) as ZButton).visibility = VISIBLE
            // setAllCaps(false) is called after applyButtonData, so caps stay off whatever the
            // binder set.
            ButtonBinder.applyButtonData(findCachedView(R.id.right_button) as ZButton, it)
            (findCachedView(R.id.right_button) as ZButton).setAllCaps(false)
            (findCachedView(R.id.right_button) as ZButton).setOnClickListener {
                // Each bind replaces the previous listener. It reads this.data rather than the
                // bound argument, so it reports the latest model.
                this.data?.let { headerData -> interaction?.onRightButtonClick(headerData) }
            }
        } ?: run {
            (findCachedView(R.id.right_button) as ZButton).visibility = GONE
        }


    }

    // Looks a view up by id and caches it once found.
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    companion object {
        const val defaultValue = 0
    }
}
