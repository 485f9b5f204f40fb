package com.elnenor.uikit.organisms.snippets.videoSnippets

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.organisms.BaseSnippetData
import km.a_2
import km.c_2

/**
 * As a data class, equality and hashCode come from title, description and video.
 */
data class VideoTextSnippetDataType3(
    @c_2("title") @a_2 val title: TextData? = null,
    @c_2("description") @a_2 val description: TextData? = null,
    @c_2("media") @a_2 val video: NetworkVideoData? = null
) : BaseSnippetData()
