/*
 * Gson TypeToken subclass that keeps the generic type SnippetItemListResponse of
 * ImageTextSnippetDataType18 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class ImageTextType18ResponseDeserializer :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()
