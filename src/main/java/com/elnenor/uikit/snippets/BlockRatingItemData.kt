/*
 * Gson-mapped and Serializable data for a rating block. It holds a title, a subtitle given as
 * ButtonData, an icon, colors for the container and star backgrounds, and an alignment string.
 * Every field defaults to null, so missing JSON keys stay null. titleData and iconData override
 * the TitleInterface and IconInterface properties, so generic title and icon code can read them.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.IconInterface
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlockRatingItemData(

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: ButtonData? = null,

    @SerializedName("icon")
    @Expose
    override val iconData: IconData? = null,

    @SerializedName("container_bg_color")
    @Expose
    val blockColor: ColorData? = null,

    @SerializedName("star_bg_color")
    @Expose
    val starBgColor:ColorData? = null,

    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,

    ): Serializable, IconInterface, TitleInterface
