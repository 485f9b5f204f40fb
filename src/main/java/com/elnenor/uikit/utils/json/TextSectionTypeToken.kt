package com.elnenor.uikit.utils.json

import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.google.gson.reflect.TypeToken

/**
 * Gives Gson the CustomEditInputTextData type (an input field) for payloads whose type is "text".
 */
class TextSectionTypeToken : TypeToken<CustomEditInputTextData>()
