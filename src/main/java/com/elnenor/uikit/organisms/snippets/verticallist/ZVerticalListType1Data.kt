/*
 * Converts parsed vertical list data into ready-to-draw values once, at construction. Nested
 * snippets become list rows, the border type defaults to NORMAL, and the view then reads these
 * fields.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZVerticalListType1Data(
    data: VerticalListType1Data,
    val rvLayoutConfigData: LayoutConfigData?
) : Serializable, UniversalRvData, SnippetMarker {
    val items: List<UniversalRvData>? = SnippetCurator.convertSnippetListTo(data.items)
    val borderType: BoxType = data.borderData?.type ?: BoxType.NORMAL
    val bgColor: ColorData? = data.bgColorData
    /**
     * The radius is given in dp and converted to pixels here; it is null when there is no border
     * data or no radius.
     */
    val borderRadius = data.borderData?.radius?.dpToPx()
    val borderColor = data.borderData?.color
}
