/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * V2ImageTextSnippetDataType7 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class V2ImageTextType7ResponseDeserializer :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType7>>()
