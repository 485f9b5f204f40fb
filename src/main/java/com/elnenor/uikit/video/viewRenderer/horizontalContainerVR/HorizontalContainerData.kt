/*
 * Carries an optional list of recycler items and an optional background color, the color also
 * satisfying BackgroundColorProvider.
 */
package com.elnenor.uikit.video.viewRenderer.horizontalContainerVR

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class HorizontalContainerData(
    var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData?
) : UniversalRvData, BackgroundColorProvider
