/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * V2ImageTextSnippetDataType17 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class V2ImageTextType17ResponseDeserializer :
    TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType17>>()
