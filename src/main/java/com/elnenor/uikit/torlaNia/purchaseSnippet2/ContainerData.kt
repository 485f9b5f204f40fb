/*
 * Holds a container's title, subtitle, right icon and background colour. Gson maps each field from
 * its snake_case key, and the class can be serialized and used as UniversalRvData.
 */
package com.elnenor.uikit.torlaNia.purchaseSnippet2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContainerData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("right_icon") @Expose val rightIcon: IconData?,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?
) : Serializable, UniversalRvData
