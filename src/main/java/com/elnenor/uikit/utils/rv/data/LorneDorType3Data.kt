/*
 * Gson-mapped snippet that pairs a title with a group of buttons. As a UniversalRvData, it can be
 * placed directly in a universal list as a row.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LorneDorType3Data(
    @Expose
    @SerializedName("button_data")
    val buttonItems: ButtonItems? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
): BaseSnippetData(), TitleInterface, UniversalRvData
