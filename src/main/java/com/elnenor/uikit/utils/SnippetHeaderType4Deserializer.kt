/*
 * Gson TypeToken that keeps ItemsWithAspectRatio of SnippetHeaderType4 available at runtime.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType4
import com.google.gson.reflect.TypeToken


class SnippetHeaderType4Deserializer : TypeToken<ItemsWithAspectRatio<SnippetHeaderType4>>()
