/*
 * A list-item model whose fields Gson fills from the JSON keys named in the annotations, and which
 * exposes image, icon, title, selection and elevation data through the implemented interfaces. The
 * styling getters build fresh values from app resources on every read, so they reflect the current
 * bgColor rather than a cached result.
 */
package com.elnenor.uikit.snippets

import ui.callbacks.ElevationProvider
import ui.callbacks.ImageDataProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.IconInterface
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * ones, so reassigning a var such as isSelected changes equality and hash.
 */
data class BuyingForItemData(
    @SerializedName("id")
    @Expose
    override val id: Int?,
    @SerializedName("category")
    @Expose
    var category: String?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("bg_image")
    @Expose
    var bgImage: ImageData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    var subtitle2Data: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("right_icon")
    @Expose
    override var iconData: IconData? = null,
    @SerializedName("top_right_icon")
    @Expose
    var topRightIconData: IconData? = null,
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = false,
    @SerializedName("is_selectable_data")
    @Expose
    var isSelectableData: Boolean? = false,
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null,
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("info_text")
    val infoText: TextData? = null,
    var shouldApplyElevation: Boolean? = true,
    var shouldShowCheckBox: Boolean? = false
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider, IconInterface, DescriptiveTitleInterface, SnippetMarker, SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData>, ElevationProvider{


    // A null category maps to "Default", so all uncategorized items fall into one shared category;
    // because category is a var, the result can change between reads.
    override val categoryId: Any
        get() = category ?: "Default"

    // Elevation is forced to zero only when it is explicitly disabled
    override val elevation: Float? get() {
        // The check is against the literal false, so both true and null fall through to the else
        // branch.
        return if (shouldApplyElevation == false) {
            0.0f
        } else {
            // For example, shouldApplyElevation = null gives null here, the same as true, not
            // 0.0f.
            null
        }
    }

    override val templateClassType: Type get() {
        // The TypeToken subclass captures SelectableStateData<CornerRadiusBackgroundStrokeData> at
        // runtime, which type erasure would otherwise drop; a new token is built on each access.
        return TemplateTypeToken().type
    }

    override val defaultState: CornerRadiusBackgroundStrokeData
        get() = CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.corner_radius),
            (bgColor ?: ColorData("white", "100")).let {
                // When bgColor is null, the fill comes from ColorData("white", "100"), resolved
                // through ZColorData against the app context.
                ZColorData.create(it).getColor(AppResources.context)
            },
            AppResources.getDimensionPixelSize(R.dimen.size_1),
            AppResources.getColor(R.color.sushi_grey_200)
        )

    // This state uses the same corner radius and stroke width as defaultState; only the fill and
    // stroke colors differ, and bgColor is ignored.
    override val selectedState: CornerRadiusBackgroundStrokeData
        get() = CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.corner_radius),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
            AppResources.getColor(R.color.sushi_color_black)
        )

    // Every item with a null id reports 0 here, so id-less items share the same uniqueId.
    val uniqueId: Any
        get() = id ?: 0

    // Declared as a named subclass so that TypeToken can read its generic superclass argument.
    class TemplateTypeToken :
        TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()


}
