package com.elnenor.uikit.organisms.snippets.garraniaSlots

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * A data class representing the bottom container data.
 *
 * @property titleData The title text data to be displayed.
 * @property bgColor The background color of the bottom container.
 */
data class ZBottomContainer(
    var titleData: ZTextData?,
    var bgColor: ColorData?,
) : UniversalRvData
