/*
 * Immutable Gson-mapped model holding a title, a description and a network video; as a data class,
 * two instances with equal fields compare equal.
 */
package com.elnenor.uikit.organisms.snippets.videoSnippets

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoTextSnippetDataType3(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("description") @Expose val description: TextData? = null,
    @SerializedName("media") @Expose val video: NetworkVideoData? = null
) : BaseSnippetData()
