/*
 * Describes a floating action on a declaration page: a title and an icon, both nullable and left
 * null when the JSON omits them.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FloatingAction : Serializable {
    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("icon")
    val icon: IconData? = null
}
