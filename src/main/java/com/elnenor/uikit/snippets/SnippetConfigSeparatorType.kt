/*
 * Lists the separator styles that Gson maps from their serialized names. Each constant can also
 * serve as list item data and carries a mutable spacing configuration and background color.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.SerializedName

enum class SnippetConfigSeparatorType(
    type: String,
    spacingConfiguration: SpacingConfiguration? = null,
    color: ColorData? = null
) : UniversalRvData, SpacingConfigurationHolder {


    @SerializedName("line")
    LINE("line"),

    @SerializedName(value = "line_end_to_end")
    LINE_END_TO_END("line_end_to_end"),

    @SerializedName(value = "medium")
    MEDIUM("medium"),

    @SerializedName(value = "thick")
    THICK("thick"),

    @SerializedName(value = "thick_wih_top_bottom_padding")
    THICK_WIH_TOP_BOTTOM_PADDING("thick_wih_top_bottom_padding"),

    @SerializedName(value = "dashed")
    DASHED("dashed"),

    @SerializedName(value = "line_2")
    LINE_2("line_2"),

    /**
     * The only constant that starts with a color; every other constant starts with a null bgColor.
     */
    @SerializedName(value = "blank")
    BLANK("blank", color = ColorData("white", "500"));

    override var spacingConfiguration: SpacingConfiguration? = spacingConfiguration

    /**
     * Enum constants are singletons, so an assignment here, such as the one made when
     * SnippetConfigSeparator's type getter runs, is seen by every user of this constant.
     */
    var bgColor: ColorData? = color

}
