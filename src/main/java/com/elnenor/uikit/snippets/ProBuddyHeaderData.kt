/*
 * Gson-mapped header model for ProBuddyHeaderSnippet: a title, an icon and a right button, read
 * from the keys title, icon and right_button.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProBuddyHeaderData(
    @SerializedName("title") @Expose val title: TextData,
    @SerializedName("icon") @Expose val icon : IconData,
    @SerializedName("right_button") @Expose val rightButton: ButtonData
) : UniversalRvData
