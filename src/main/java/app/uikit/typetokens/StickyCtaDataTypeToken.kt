package app.uikit.typetokens

import com.elnenor.uikit.data.video.timeDependant.StickyCtaData
import nm.a_2

/**
 * Fixes the generic argument to StickyCtaData in a concrete subclass.
 */
class StickyCtaDataTypeToken : a_2<StickyCtaData>()
