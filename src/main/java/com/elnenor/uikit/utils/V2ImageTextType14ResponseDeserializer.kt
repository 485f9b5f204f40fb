/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * V2ImageTextSnippetDataType14 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class V2ImageTextType14ResponseDeserializer :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType14>>()
