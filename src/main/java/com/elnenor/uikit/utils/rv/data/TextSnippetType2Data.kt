/*
 * Carries the texts of a snippet with a title, left and right columns, extra subtitles and a
 * bottom line, plus a tap action, all nullable and filled by Gson from each property's JSON key;
 * it is passed around as UniversalRvData and tagged with SnippetMarker2.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * subtitle1 is read from either "subtitle1" or "subtitle", and if both appear, the later key wins;
 * writing always uses "subtitle1". The tap action is stored in actionItemData, read from
 * "click_action".
 */
data class TextSnippetType2Data(
        @SerializedName("title")
        @Expose
        val titleData: TextData?,

        @SerializedName("left_title")
        @Expose
        val leftTitle: TextData?,

        @SerializedName("left_subtitle")
        @Expose
        val leftSubtitle: TextData?,

        @SerializedName(value = "subtitle1", alternate = ["subtitle"])
        @Expose
        val subtitle1: TextData?,

        @SerializedName("right_title")
        @Expose
        val rightTitle: TextData?,

        @SerializedName("right_subtitle")
        @Expose
        val rightSubtitle: TextData?,

        @SerializedName("right_subtitle2")
        @Expose
        val rightSubtitle2: TextData? = null,

        @SerializedName("right_subtitle3")
        @Expose
        val rightSubtitle3: TextData? = null,

        @SerializedName("click_action")
        @Expose
        val actionItemData: ActionItemData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null,

        @SerializedName("bottom_info")
        @Expose
        val bottom_info: TextData? = null

) : UniversalRvData, SnippetMarker2 {
    /**
     * Lists every constructor property in order, so keep it in step when fields change.
     */
    override fun toString(): String {
        return "TextSnippetType2Data(titleData=$titleData, leftTitle=$leftTitle, leftSubtitle=$leftSubtitle, subtitle1=$subtitle1, rightTitle=$rightTitle, rightSubtitle=$rightSubtitle, rightSubtitle2=$rightSubtitle2, rightSubtitle3=$rightSubtitle3, actionItemData=$actionItemData, subtitle2=$subtitle2, bottom_info=$bottom_info)"
    }
}
