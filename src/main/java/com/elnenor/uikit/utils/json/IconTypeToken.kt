/*
 * Gson type token for IconData, used for the "icon" type tag.
 */
package com.elnenor.uikit.utils.json

import com.elnenor.uikit.data.IconData
import com.google.gson.reflect.TypeToken

class IconTypeToken : TypeToken<IconData>()
