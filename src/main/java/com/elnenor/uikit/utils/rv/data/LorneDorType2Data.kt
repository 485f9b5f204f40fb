/*
 * Gson-mapped snippet data that holds a button, an id and a background color. bgColor is a var
 * that implements BackgroundColorProvider's property.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable and have no defaults, so a missing JSON key leaves that field
 * null.
 */
data class LorneDorType2Data (
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,

    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
): BaseSnippetData(), BackgroundColorProvider
