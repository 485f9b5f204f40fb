package com.elnenor.uikit.utils.json

import com.elnenor.uikit.data.SectionData
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the SectionData type for payloads whose type is "text".
 */
class TextSectionTypeToken : TypeToken<SectionData>()
