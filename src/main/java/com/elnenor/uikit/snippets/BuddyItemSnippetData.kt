/*
 * Describes one selectable buddy list item that Gson fills from JSON and that generic snippet and
 * recycler-view code reads through the interfaces it implements. It exposes an image, title,
 * subtitle, right icon and click action, and tracks selection. isSelected and
 * isSingleSelectableItem are mutable, so selection can change after parsing. Getters supply
 * fallbacks for id and category and return null for state styling and elevation.
 */
package com.elnenor.uikit.snippets

import ui.callbacks.ElevationProvider
import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.IconInterface
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.interfaces.SingleSelectableItem
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * borderColor, itemId and isSingleSelectableItem carry no Gson annotations. Not every parameter
 * has a default, so the class has no no-arg constructor, and Kotlin defaults apply only when code
 * calls the constructor.
 */
data class BuddyItemSnippetData(
    @SerializedName("id") @Expose override val id: String?,
    @SerializedName("category") @Expose var category: String?,
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?,
    @SerializedName("bg_image") @Expose var bgImage: ImageData?,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("right_icon") @Expose override var iconData: IconData?,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = false,
    @SerializedName("postback_params") @Expose val postBackParams: String? = null,
    var borderColor: ColorData? = null,
    val itemId: String? = null,
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_tag") @Expose var rightTagData: TagData? = null,
    @Expose @SerializedName("is_selectable") var isSelectable: Boolean? = null,
    @Expose @SerializedName("booking_owner") var isBookingOwner: Boolean? = null,
    override var isSingleSelectableItem: Boolean? = false,
    @Expose @SerializedName("images") val imagesData: ArrayList<ImageData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider, IconInterface,
    DescriptiveTitleInterface, SnippetMarker, SelectableCategoryData,
    SelectableStateData<CornerRadiusBackgroundStrokeData>, ElevationProvider, SingleSelectableItem {

    // Both styling states always return null for this item.
    override val defaultState: CornerRadiusBackgroundStrokeData? get() = null
    override val selectedState: CornerRadiusBackgroundStrokeData? get() = null

    // Returns id if it is non-null, else identifier, else the Int 0, so the result may be a String
    // or an Int; for example, a null id and the identifier "b1" give "b1".
    fun getIdOrIdentifier(): Any {
        return id ?: identifier ?: 0
    }

    // A null category falls back to "Default", so all uncategorised items share one category id.
    override val categoryId: Any get() {
        return category ?: "Default"
    }

    // The anonymous TypeToken subclass keeps the generic argument CornerRadiusBackgroundStrokeData
    // at runtime despite erasure; each read creates a new object.
    override val templateClassType: Type get() {
        return object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type
    }

    override val elevation: Float? get() {
        return null
    }

}
