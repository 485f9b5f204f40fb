/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * TagLayoutItemDataType2 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class TagLayoutType2ResponseDeserializer :
    TypeToken<SnippetItemListResponse<TagLayoutItemDataType2>>()
