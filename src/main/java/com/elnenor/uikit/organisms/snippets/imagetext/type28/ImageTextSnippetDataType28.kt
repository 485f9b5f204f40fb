/*
 * Holds one image-text snippet's data, filled from JSON through the Gson keys on the constructor
 * properties and exposed to the UI kit through several interfaces. Selection support comes from
 * SelectableCategoryData and SelectableStateData: the category is fixed for the class, the id
 * comes from the title text, and both state styles are null. templateClassType hands out the full
 * generic type through a TypeToken subclass. borderColor and isSelected carry no Gson annotations
 * and start from their Kotlin defaults.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type28

import ui.callbacks.ElevationProvider
import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ImageTextSnippetDataType28(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val rightImageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var bgColor: ColorData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("right_icon") val rightIcon: ButtonData?,
    var borderColor: ColorData? = null,
    override var isSelected: Boolean? = false,
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider, SnippetMarker,
    Subtitle2Interface, SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData>,ElevationProvider {

    /**
     * A named subclass is needed because TypeToken reads the generic argument from its superclass
     * signature, which erasure would otherwise drop.
     */
    class SelectableStateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()

    /**
     * Every instance reports this same constant, so all type-28 snippets fall into one selection
     * category.
     */
    override val categoryId: Any get() = "ImageTextSnippetDataType28"

    /**
     * Falls back to the empty string when the title or its text is null, so two untitled snippets
     * get equal ids.
     */
    override val id: Any get() = titleData?.text ?: ""

    /**
     * Both the default and selected states are null, so no stroke or background style is supplied
     * for either selection state.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData?
        get() = null

    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = null

    override val templateClassType: Type
        get() = SelectableStateTypeToken().type

    /**
     * A null elevation is returned for every instance.
     */
    override val elevation: Float?
        get() = null
}
