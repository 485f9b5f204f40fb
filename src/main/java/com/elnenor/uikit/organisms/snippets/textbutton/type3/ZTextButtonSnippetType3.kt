/*
 * Vertical row that shows a TextButtonSnippetDataType3 in an inflated title, subtitle and button,
 * and passes button taps to an optional Interaction. setData stores the item in currentData first;
 * the click listener set once in init reads currentData at tap time, so a tap reports the item set
 * last and does nothing while it is null.
 */
package com.elnenor.uikit.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ZTextButtonSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: Interaction? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), DataReceiver<TextButtonSnippetDataType3> {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    var currentData: TextButtonSnippetDataType3? = null

    // Cache to avoid repeated findViewById
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        orientation = VERTICAL
        // Inflation must come before the lookup below, whose !! would throw if the button were not
        // yet a child.
        inflate(context, R.layout.layout_text_button_type_3, this)

        findCachedView<ZButton>(R.id.button)!!.setOnClickListener {
            // interaction is fixed at construction; the two-argument constructor used from XML
            // leaves it null, so taps are dropped.
            currentData?.let { interaction?.onTextButtonType3Clicked(it) }
        }
    }

    fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            // Fast lookup and cache
            findViewById<T>(id) ?: return null
        } as T
    }

    interface Interaction {
        fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    }


    /**
     * A null item clears currentData but returns early, so the views keep the previous item's
     * text.
     */
    override fun setData(data: TextButtonSnippetDataType3?) {
        currentData = data
        data ?: return

        // Title uses size 14 and subtitle 13, both with the black color resource, and both are
        // passed to ZTextData.fromTextData with the parsed TextData.
        findCachedView<ZTextView>(R.id.title).bindTextViewDefaults(
            ZTextData.fromTextData(
                14,
                data.titleData,
                colorRes = R.color.sushi_black,
            )
        )

        findCachedView<ZTextView>(R.id.subtitle).bindTextViewDefaults(
            ZTextData.fromTextData(
                13,
                data.subtitleData,
                colorRes = R.color.sushi_black,
            )
        )

        findCachedView<ZButton>(R.id.button)!!.bindData(
            data.buttonData,
            R.dimen.dimen_0
        )

    }
}
