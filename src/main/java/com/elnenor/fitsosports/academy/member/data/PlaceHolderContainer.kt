/*
 * Placeholder block of a center time entry, holding a header text, a title and an icon. Only the
 * title is reachable through TitleInterface, while header and icon are read from the class itself.
 */
package com.elnenor.fitsosports.academy.member.data

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaceHolderContainer(
    @Expose
    @SerializedName("header")
    val header: TextData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("icon")
    val icon: IconData?
): Serializable, TitleInterface
