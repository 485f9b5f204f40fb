/*
 * Shows a horizontal type-24 row of texts, two icons, a right title, a right button and a
 * background color, all bound from one data object in setData. The constructor inflates the
 * layout, pads all sides by sushi_spacing_base and installs click handlers before any data
 * arrives. Clicks on the row and on right_action both go through Type24ClickAction.
 */
package com.elnenor.uikit.torlaNia.type24

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import evleto4.Type24ClickAction
import torlania.Type24SnippetClickListener
import kotlinx.android.synthetic.main.layout_garrania_image_text_snippet_type_24.view.*

class FImageTextSnippetType24 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type24SnippetClickListener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<GarraniaImageTextSnippetDataType24> {

    // Last bound data; a null setData hides the view but keeps this value.
    var snippetData: GarraniaImageTextSnippetDataType24? = null

    init {
        val padding = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        View.inflate(context, R.layout.layout_garrania_image_text_snippet_type_24, this)
        orientation = HORIZONTAL
        setPadding(
            padding,
            padding,
            padding,
            padding,
        )
        // The two handlers are built from the same class and differ only by the index, 0 for the
        // whole row and 1 for right_action.
        setOnClickListener(Type24ClickAction(this, 0))
        right_action.setOnClickListener(Type24ClickAction(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Null hides the row and returns; otherwise every view is rebound from the new data.
    override fun setData(snippetData: GarraniaImageTextSnippetDataType24?) {
        if (snippetData == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.snippetData = snippetData

        title.bindTextViewDefaults(snippetData.title)
        subtitle.bindTextViewDefaults(snippetData.subtitle)
        subtitle2.bindTextViewDefaults(snippetData.subtitle2)
        left_icon.bindIconText(snippetData.leftIcon)
        right_icon.bindIconText(snippetData.rightIcon)
        right_title.bindTextViewDefaults(snippetData.rightTitle)
        right_action.bindData(snippetData.rightAction, R.dimen.dimen_0)
        this.setBackgroundColor(snippetData.bgColor.getColor(ctx))
    }
}
