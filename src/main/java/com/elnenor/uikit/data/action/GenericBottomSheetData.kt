/*
 * Holds the data for a generic bottom sheet, read from JSON by Gson. It carries a header, snippet
 * items or tab sections, an API call, a bottom button and a footer, and some fields also accept
 * alternate keys. It extends BaseTrackingData, exposes actionType through ActionTypeHolder, and
 * can be deep-copied with clone.
 */
package com.elnenor.uikit.data.action


import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericBottomSheetData(
    @Expose
    @SerializedName(value = "header", alternate = ["header_data"])
    val header: Header? = null,

    @Expose
    @SerializedName(value = "items", alternate = ["results"])
    val items: ArrayList<SnippetResponseData?>? = null,

    var curatedItems: ArrayList<UniversalRvData?>? = null,

    @Expose
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @SerializedName("footer")
    @Expose
    var footer: SnippetResponseData? = null,

    @SerializedName("should_show_overlay_cross")
    @Expose
    val shouldShowOverlayCross: Boolean? = false,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("tab_data")
    @Expose
    var tabData: List<TabData> = listOf(),

    override var actionType: String?=null,

    var isBottomSheet: Boolean? = true
                            ): BaseTrackingData(), Cloneable, ActionTypeHolder {

    // Deep copy through a JSON round trip; falls back to a plain object on parse failure
    public override fun clone(): Any {
        return try {
            // Serializing with the shared JsonHelper.gson and parsing the text back builds new
            // instances. The copy therefore shares no nested objects with this one, but only
            // fields that this Gson writes are carried over.
            JsonHelper.gson.fromJson(
                JsonHelper.gson.toJson(this), GenericBottomSheetData::class.java
            )
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here. It is reported and a bare Any is returned,
            // so casting the result to GenericBottomSheetData fails in that case.
            CrashLogger.reportException(e)
            Any()
        }
    }

    data class Header(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("image")
        val image: ImageData? = null
    ) : Serializable

    /**
     * One tab of the sheet, whose JSON key "sections" fills items. isDisabled and isSelected are
     * nullable flags that default to false when the object is built in Kotlin.
     */
    data class TabData(
        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData?,

        @Expose
        @SerializedName("sections")
        val items: List<SnippetResponseData?>,

        @Expose
        @SerializedName("is_disabled")
        val isDisabled: Boolean?=false,

        @Expose
        @SerializedName("is_selected")
        val isSelected: Boolean?=false
    ): BaseTrackingData()
}
