/*
 * Gson-mapped model for an empty-state snippet. It carries a title, two subtitles, an image, an
 * optional bottom button and a loader flag, and EmptyViewType1.setData renders it. It also holds
 * the background, span and spacing values that the list interfaces it implements require.
 */
package com.elnenor.uikit.organisms.snippets.emptyStates

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmptyViewDataType1(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData?,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData?,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonItems?,

    @Expose
    @SerializedName("is_loader_present")
    val isLoaderPresent: Boolean = false,

    override var bgColor: ColorData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    override val spacingConfiguration: SpacingConfiguration?

    ) : BaseSnippetData(), GenericCollectionItem, SpacingConfigurationHolder, UniversalRvData
