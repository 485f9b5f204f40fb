/*
 * Describes one tab of a type-2 view pager snippet, read by Gson from JSON keys, with each field
 * marked @Expose so it stays included when Gson skips unexposed fields.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is null when its key is missing, and the key "identifier" fills id; defaultItemId is
 * a plain string that nothing here checks against items.
 */
data class ViewPagerSnippetType2TabData(
    @Expose @SerializedName("items") val items: List<ViewPagerSnippetType2ItemData>? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("identifier") val id: String? = null,
    @Expose @SerializedName("default_item") val defaultItemId: String? = null
) : Serializable
