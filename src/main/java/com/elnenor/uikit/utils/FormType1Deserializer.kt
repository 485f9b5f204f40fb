/*
 * Gson type token that names FormSnippetDataType1 as the type to parse.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.form.type1.FormSnippetDataType1
import com.google.gson.reflect.TypeToken

class FormType1Deserializer : TypeToken<FormSnippetDataType1>()
