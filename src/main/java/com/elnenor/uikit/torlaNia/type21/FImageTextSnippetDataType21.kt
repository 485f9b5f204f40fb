/*
 * Holds the content of a type 21 image-text snippet parsed from JSON. Gson maps each snake_case
 * key to its field through @SerializedName, and @Expose keeps every field in place when
 * serialization is filtered by exposure.
 */
package com.elnenor.uikit.torlaNia.type21

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves that part empty.
 * FImageTextSnippetType21 passes each field, null or not, straight to its bind helper.
 */
data class FImageTextSnippetDataType21(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("left_icon")
        @Expose
        val leftIcon: IconData? = null,
        @SerializedName("tag")
        @Expose
        val tagData: TagData? = null,
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButtonData: ButtonData? = null
) : BaseTrackingData(), UniversalRvData
