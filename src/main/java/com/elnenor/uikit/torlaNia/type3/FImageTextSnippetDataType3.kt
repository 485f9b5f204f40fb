/*
 * Holds the JSON-mapped data for an image-and-text card. Gson fills it by the @SerializedName
 * keys, and it stays Serializable. It carries an image, a title, four subtitles, a tag, a button
 * and two colours.
 */
package com.elnenor.uikit.torlaNia.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FImageTextSnippetDataType3(
        @SerializedName("image")
        @Expose
        val imageData: ImageData?,
        @SerializedName("title")
        @Expose
        val titleData: TextData?,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData?,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData?,
        @SerializedName("subtitle3")
        @Expose
        val subtitle3Data: TextData?,
        @SerializedName("subtitle4")
        @Expose
        val subtitle4Data: TextData?,
        @SerializedName("tag")
        @Expose
        val tagData: TagData?,
        @SerializedName("button")
        @Expose
        val button: ButtonData?,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData?,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData?,
        override var spanLayoutConfig: SpanLayoutConfig?,
    ) : Serializable, UniversalRvData, GenericCollectionItem {
        /**
         * Delegates to the GenericCollectionItem default unchanged, so span sizing follows that
         * interface's rule for the given spanCount.
         */
        override fun getItemSpan(spanCount: Int): Int {
            return super.getItemSpan(spanCount)
        }
}
