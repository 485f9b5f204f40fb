/*
 * Gson type token that names ShareSnippetDataType1 as the type to parse.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.share.type1.ShareSnippetDataType1
import com.google.gson.reflect.TypeToken

class ShareType1Deserializer : TypeToken<ShareSnippetDataType1>()
