/*
 * Gson type token for StickyCtaData, giving its Type for deserialization.
 */
package app.uikit.typetokens

import com.elnenor.uikit.data.video.timeDependant.StickyCtaData
import com.google.gson.reflect.TypeToken

class StickyCtaDataTypeToken : TypeToken<StickyCtaData>()
