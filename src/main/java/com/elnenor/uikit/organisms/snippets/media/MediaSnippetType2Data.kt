package com.elnenor.uikit.organisms.snippets.media

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * Snippet holding one MediaContent, parsed by its own deserializer, plus an optional click action.
 */
data class MediaSnippetType2Data(
    @c_2("media_content") @a_2 val mediaContent: MediaContent?,
    @c_2("click_action") @a_2 val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetMarker, UniversalRvData
