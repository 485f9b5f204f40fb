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
        val spacingEnd: Int = 2
) : Serializable
