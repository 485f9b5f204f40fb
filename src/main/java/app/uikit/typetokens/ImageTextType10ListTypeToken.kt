/*
 * Gson type token for a SnippetItemListResponse of ImageTextSnippetDataType10. Subclassing keeps
 * the generic argument at runtime.
 */
package app.uikit.typetokens

import com.elnenor.uikit.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.reflect.TypeToken

class ImageTextType10ListTypeToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
