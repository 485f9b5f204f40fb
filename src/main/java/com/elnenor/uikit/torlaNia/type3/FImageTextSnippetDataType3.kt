package com.elnenor.uikit.torlaNia.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import km.a_2
import km.c_2

/**
 * Every field may be null, and the view hides or skips what is absent. bgColor and
 * spanLayoutConfig are var overrides of GenericCollectionItem, so they can change after
 * construction. spanLayoutConfig carries no annotation, unlike the other fields.
 */
class FImageTextSnippetDataType3(
        @c_2("image")
        @a_2
        val imageData: ImageData?,
        @c_2("title")
        @a_2
        val titleData: TextData?,
        @c_2("subtitle1")
        @a_2
        val subtitle1Data: TextData?,
        @c_2("subtitle2")
        @a_2
        val subtitle2Data: TextData?,
        @c_2("subtitle3")
        @a_2
        val subtitle3Data: TextData?,
        @c_2("subtitle4")
        @a_2
        val subtitle4Data: TextData?,
        @c_2("tag")
        @a_2
        val tagData: TagData?,
        @c_2("button")
        @a_2
        val button: ButtonData?,
        @c_2("bg_color")
        @a_2
        override var bgColor: ColorData?,
        @c_2("border_color")
        @a_2
        val borderColor: ColorData?,
        override var spanLayoutConfig: SpanLayoutConfig?,
    ) : Serializable, UniversalRvData, GenericCollectionItem {
        /**
         * This only delegates to the interface default, so the span follows that default
         * unchanged.
         */
        override fun getItemSpan(spanCount: Int): Int {
            return super.getItemSpan(spanCount)
        }
}
