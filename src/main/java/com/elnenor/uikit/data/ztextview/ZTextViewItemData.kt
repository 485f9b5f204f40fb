package com.elnenor.uikit.data.ztextview

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import java.io.Serializable

/**
 * Int.MIN_VALUE marks textColorAttr, staticColor and resolvedColor as unset, because 0 and
 * negative values can be real ARGB colours. Being Serializable, every non-null field value must be
 * serializable too.
 */
data class ZTextViewItemData(
        var textData: ZTextData? = null,
        var text: TextData? = null,
        var textColorAttr: Int = Int.MIN_VALUE,
        var staticColor: Int = Int.MIN_VALUE,
        var drawableLeft: IconData? = null,
        var drawableRight: IconData? = null,
        var itemClickIdentifier: String? = null,
        var action: ActionItemData? = null,
        var widthType: Int? = WRAP_CONTENT,
        var heightType: Int? = WRAP_CONTENT,
        var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var resolvedColor: Int = Int.MIN_VALUE,
        val startIconSize: Int? = null,
        val endIconSize: Int? = null,
        val spacingEnd: Int = 2,
        /** Text size in pixels; overrides the size of the text type when set. */
        val textSize: Int? = null
) : Serializable {
    companion object {
        /**
         * The names other snippets build an item with: [text] / [titleData] / [textData] are the
         * already styled text, [clickAction] the tap action, [layoutConfig] the margins and paddings,
         * [iconInset] the space between the text and its end icon.
         */
        operator fun invoke(
            text: ZTextData? = null,
            titleData: ZTextData? = null,
            textData: ZTextData? = null,
            clickAction: ActionItemData? = null,
            layoutConfig: LayoutConfigData? = null,
            iconInset: Int? = null,
        ): ZTextViewItemData = ZTextViewItemData(
            textData = text ?: titleData ?: textData,
            action = clickAction,
            layoutConfigData = layoutConfig ?: LayoutConfigData(),
            spacingEnd = iconInset ?: 2,
        )
    }
}
