/*
 * Holds one parsed snippet list section: its items of type T plus the header, title, subtitle,
 * image, buttons, background and list action drawn around them. Gson fills each property from the
 * JSON key named in its @SerializedName, and the id is read from either "id" or "identifier".
 * There are no methods, so callers read the nullable fields directly and must handle any the
 * response leaves out.
 */
package com.elnenor.uikit.organisms.snippets.models

import app.model.bglayout.BGLayoutModel
import app.model.bglayout.SnippetHeaderResponseData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * T must be both a UniversalRvData and a SnippetMarker, so the parsed items can go straight into a
 * recycler view list; tracking data comes from BaseTrackingData, and checkable defaults to false.
 */
data class SnippetItemListResponse<T>(
    @Expose
    @SerializedName("id", alternate = ["identifier"])
    val id: String?,

    @SerializedName("items")
    @Expose
    val itemList: List<T>?,

    @SerializedName("header")
    @Expose
    val header: SnippetHeaderResponseData?,


    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData?,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,

    @SerializedName("image")
    @Expose
    val titleImage: ImageData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("bg_layout")
    @Expose
    val bgLayout: BGLayoutModel?,

    @SerializedName("list_action")
    @Expose
    val listAction: ZHorizontalListActionData?,

    @SerializedName("disable_title_letter_spacing")
    @Expose
    val letterSpacingDisabled: Boolean? = true,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,

    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<VerticalSubtitleListingData>?,

    @SerializedName("max_count")
    @Expose
    val maxCount: Int?,

    @SerializedName("active_position")
    @Expose
    val activePosition: Int?,

    @SerializedName("is_checkable")
    @Expose
    val checkable : Boolean = false

) : BaseTrackingData() where T : UniversalRvData, T : SnippetMarker
