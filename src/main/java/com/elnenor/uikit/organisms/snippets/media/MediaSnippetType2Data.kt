/*
 * Snippet data with a media_content object, parsed by MediaContent's own deserializer, and an
 * optional click_action that defaults to null. It extends BaseSnippetData and implements
 * SnippetMarker and UniversalRvData.
 */
package com.elnenor.uikit.organisms.snippets.media

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaSnippetType2Data(
    @SerializedName("media_content") @Expose val mediaContent: MediaContent?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetMarker, UniversalRvData
