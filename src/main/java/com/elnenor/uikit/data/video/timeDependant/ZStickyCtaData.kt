/*
 * Sticky call-to-action item built in code, with no Gson annotations and with ZTextData text,
 * unlike StickyCtaData.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData

class ZStickyCtaData(
    var title: ZTextData? = null,
    var subtitle: ZTextData? = null,
    var button: ButtonData? = null,
) : VideoTimeDependantSectionItem()
