/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * ImageTextSnippetDataType8 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class ImageTextType8ResponseDeserializer :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>()
