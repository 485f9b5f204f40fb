/*
 * Holds the data that ZImageTextSnippetType20 binds. It has four Gson-mapped content fields plus
 * three mutable properties that carry no Gson annotations. Every constructor parameter defaults to
 * null or false, so an instance built with no arguments is valid.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type20

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
class ImageTextSnippetDataType20(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("description")
    val description: TextData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    var isSelected: Boolean = false
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder,
    BackgroundColorProvider {

    /**
     * Both tracking switches return true for every instance, whatever the field values are.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }

    override fun disableClickTracking(): Boolean {
        return true
    }
}
