/*
 * Carries the content for one state of a plan snippet: an optional header, a title, three
 * subtitles, a background and a border color, and a click action, all read from JSON by Gson. The
 * title and subtitles are exposed through Subtitle3Interface and bgColor through
 * BackgroundColorProvider, so shared code can read them without depending on this class.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.Subtitle3Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * clickAction is the only parameter without a default, so a Kotlin caller must pass it, even as
 * null. bgColor is var while borderColor is not.
 */
data class PlanSnippetDataType3(

    @Expose
    @SerializedName("header")
    val header: PlanSnippetDataType3HeaderData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    override val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?

) : Serializable, Subtitle3Interface, BackgroundColorProvider
