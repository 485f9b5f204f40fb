/*
 * Renders a FTextSnippetDataType3 with a tag, a title, two subtitles and a button, and reports
 * button taps. setData keeps the item in the data field. The button listener set at construction
 * reads that field, so taps go unreported until an item with buttonData is bound.
 */
package com.elnenor.uikit.torlaNia.textType.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_garrania_text_snippet_type_3.view.*

class FTextSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_TYPE,
    var interaction: Interaction? = null
) : RelativeLayout(ctx, attrs, defStyleAttr), DataReceiver<FTextSnippetDataType3> {

    @JvmField
    var data: FTextSnippetDataType3? = null

    init {
        inflate(context, R.layout.layout_garrania_text_snippet_type_3, this)
        // Only the button is clickable, and the callback receives the button's data rather than
        // the whole item.
        button.setOnClickListener { data?.buttonData?.let { interaction?.onFTextSnippetType3ItemClicked(it) } }
    }

    override fun setData(data: FTextSnippetDataType3?) {
        // A null item returns early and leaves the earlier binding in place.
        data ?: return

        this.data = data

        title_tag.bindData(
            ZTagData.fromTagData(
                tagData = data.titleTag,
                tagType = 4
            )
        )

        // The text goes to the child named subtitle inside the subtitle view, while title and
        // subtitle2 are bound directly. All three use size 12 and sushi_grey_700.
        subtitle.subtitle.bindTextViewDefaults(
            textData = ZTextData.fromTextData(
                textData = data.subtitleData,
                textSize = 12,
                textColorResId = R.color.sushi_grey_700
            )
        )

        title.bindTextViewDefaults(
            textData = ZTextData.fromTextData(
                textData = data.titleData,
                textSize = 12,
                textColorResId = R.color.sushi_grey_700
            )
        )

        subtitle2.bindTextViewDefaults(
            textData = ZTextData.fromTextData(
                textData = data.subtitleData2,
                textSize = 12,
                textColorResId = R.color.sushi_grey_700
            )
        )

        button.bindData(data.buttonData, R.dimen.dimen_0)

    }

    interface Interaction {
        fun onFTextSnippetType3ItemClicked(item: ButtonData?)
    }


    companion object {
        const val DEFAULT_TYPE = 0
    }
}
