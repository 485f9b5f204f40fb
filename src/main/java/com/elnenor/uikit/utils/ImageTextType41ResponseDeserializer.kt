/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * ImageTextSnippetDataType41 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class ImageTextType41ResponseDeserializer :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType41>>()
