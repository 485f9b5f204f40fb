/*
 * Mutable row data that carries a background layout model, child rows, an optional background
 * color and a list type for a horizontal list.
 */
package com.elnenor.uikit.utils.rv.data

import app.model.bglayout.BGLayoutModel

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider

class TellaTecRvData(
    var bgLayoutModel: BGLayoutModel?,
    var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    var listType: String? = null
) : UniversalRvData, BackgroundColorProvider
