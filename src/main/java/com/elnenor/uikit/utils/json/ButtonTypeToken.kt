/*
 * Gson type token for ButtonData, used when the type tag is "button".
 */
package com.elnenor.uikit.utils.json

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.reflect.TypeToken

class ButtonTypeToken : TypeToken<ButtonData>()
