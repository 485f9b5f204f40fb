/*
 * Describes one tab-based snippet parsed from JSON: heading texts, the list of tabs, the id of the
 * tab to show first, and the color configuration shared by its items.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type2

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanroMexSnippetType2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("tabs") @Expose val tabs: List<LanroMexSnippetType2TabData>? = null,
    @SerializedName("default_tab") @Expose val defaultTabId: String? = null,
    @SerializedName("color_configuration") @Expose val colorConfigurationData : LanroMexSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), UniversalRvData {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore both selection fields; they
     * start null and nothing here seeds selectedTabId from defaultTabId.
     */
    var selectedTabId : String? = null
    var selectedItemId : String? = null
}
