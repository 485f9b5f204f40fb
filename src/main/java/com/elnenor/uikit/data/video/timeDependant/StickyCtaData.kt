package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import km.a_2
import km.c_2

/**
 * Used for ORDER_ITEM_ACTION_ACTIVE items. The button sits one level down, inside
 * StickyCtaInnerData.
 */
class StickyCtaData : VideoTimeDependantSectionItem() {
    @a_2
    @c_2("title")
    var title: TextData? = null

    @a_2
    @c_2("subtitle")
    var subtitle: TextData? = null

    @a_2
    @c_2("data")
    var data: StickyCtaInnerData? = null

    class StickyCtaInnerData : Serializable {
        @a_2
        @c_2("action_button")
        var button: ButtonData? = null
    }
}
