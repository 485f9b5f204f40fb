/*
 * Holds optional switch titles and a selectedPosition that stays mutable after creation, as
 * UniversalRvData.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class ZTvSwitchData(var selectedPosition: Int, var titles: List<TextData>? = null) :
    UniversalRvData
