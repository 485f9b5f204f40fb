/*
 * Holds the Gson-mapped, Serializable data models behind a filter pill UI: a FilterContainer
 * groups FilterItem entries with search, labels and an action button, while FilterButtonState and
 * RailFilterColorConfig carry button text, counts and colours. FilterButtonState and FilterItem
 * both implement FilterInterface, so callers can key either type by getID(). Fields marked @Expose
 * are read under their @SerializedName keys; parentModalMapKey has neither annotation, so a Gson
 * instance that requires @Expose skips it and it must be set in code.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterObject {
    /**
     * Extends Serializable so every implementer can be written out as a whole; getID() returns a
     * string identity and never null.
     */
    interface FilterInterface : Serializable {
        fun getID(): String
    }

    /**
     * Each constant carries its lowercase text form, for example RIGHT.value is "right".
     */
    enum class FilterActionAlignment(val value: String) {
        RIGHT("right"), LEFT("left")
    }

    /**
     * The JSON key modal_key fills modelID here, the same key that fills FilterItem.parentModelID,
     * which FilterItem.getID() prefers over post_key.
     */
    data class FilterContainer(
        @SerializedName("title") @Expose val textData: TextData?,
        @SerializedName("filter_type") @Expose val filterType: String?,
        @SerializedName("modal_key") @Expose val modelID: String?,
        @SerializedName("search") @Expose val searchData: SearchItem?,
        @SerializedName("filters") @Expose val filterItemList: List<FilterItem?>?,
        @SerializedName("top_label") @Expose val topLabel: String?,
        @SerializedName("bottom_label") @Expose val bottomLabel: String?,
        @SerializedName("action_button") @Expose var actionButton: ButtonData?,
        @SerializedName("_is_selected_by_user") @Expose var isSelectedByUser: Boolean,
        @SerializedName("_subtitle") @Expose var subTitle: String,
        @SerializedName("_apply_automatically") @Expose var shouldApplyAuto: Boolean = false
    ) : Serializable

    //Sub Type Of Filters
    data class CountTag(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData?
    ) : Serializable

    /**
     * textData, count and countTag are var, so a built state can have its label and count changed
     * in place; count starts at 0 and countTag at null when omitted from the constructor.
     */
    data class FilterButtonState(
        @SerializedName("title") @Expose var textData: TextData?,
        @SerializedName("selected_title") @Expose val selectedtextData: TextData?,
        @SerializedName("count") @Expose var count: Int = 0,
        @SerializedName("count_tag") @Expose var countTag: CountTag? = null,
        @SerializedName("color") @Expose val bgColor: ColorData?,
        @SerializedName("border_color") @Expose val borderColor: ColorData?,
        @SerializedName("modal_key") @Expose val modalKey: String?
    ) : FilterInterface {
        /**
         * The ID is the title text, so two buttons with equal titles share an ID, and a null title
         * or null text gives "".
         */
        override fun getID(): String {
            return textData?.text ?: ""
        }

    }

    /**
     * Default and selected colours come in pairs for background, border and text.
     */
    data class RailFilterColorConfig(
        @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData?,
        @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData?,
        @SerializedName("default_border_color") @Expose val defaultBorderColor: ColorData?,
        @SerializedName("selected_border_color") @Expose val selectedBorderColor: ColorData?,
        @SerializedName("default_text_color") @Expose val defaultTextColor: ColorData?,
        @SerializedName("selected_text_color") @Expose val selectedTextColor: ColorData?
    ) : Serializable

    data class FilterItem(
        @SerializedName("title") @Expose val textData: TextData?,
        @SerializedName("selected_title") @Expose val selectedtextData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("prefix_image") @Expose val prefixImage: ImageData? = null,
        @SerializedName("post_key") @Expose val key: String? = null,
        @SerializedName("alignment") @Expose val alignment: String? = null,
        @SerializedName("is_applied") @Expose var isApplied: Boolean = false,
        @SerializedName("is_hidden") @Expose val isHidden: Boolean = false,
        @SerializedName("is_default") @Expose val isDefaultApplied: Boolean = false,
        @SerializedName("modal_key") @Expose val parentModelID: String? = null,
        var parentModalMapKey: String? = null,
        @SerializedName("active_color") @Expose val activeColorData: ColorData? = null,
        @SerializedName("bottom_sheet") @Expose val bottomSheet: FilterDialogObject? = null,
        @SerializedName("color") @Expose val colorData: ColorData? = null,
        @SerializedName("recommend_filters") @Expose val recommendedFilters: ArrayList<String>? = null,
        @SerializedName("color_config") @Expose var colorConfig: RailFilterColorConfig? = null,
        @SerializedName("_originalSuggestedPosition") @Expose var originalSuggestedPosition: Int? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("tour_object") @Expose val guidedTourData: GuidedTourData? = null,
        @SerializedName("_info_texts") @Expose val infoTexts: ArrayList<TextData>? = null
    ) : BaseTrackingData(), FilterInterface {
        // parentModelID wins unless null or empty; ifEmpty turns "" into null so key is tried
        // next, then "". For example, parentModelID "" with key "sort" gives "sort", parentModelID
        // "m1" gives "m1", and both missing gives "".
        override fun getID(): String {
            return parentModelID?.ifEmpty { null } ?: key ?: ""
        }
    }
}
