package com.elnenor.uikit.organisms.snippets.imagetext.type12

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.Subtitle3Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

data class ImageTextSnippetDataType12(

    @c_2("title")
    @a_2
    override val titleData: TextData?,

    @c_2("subtitle1")
    @a_2
    override val subtitleData: TextData?,

    @c_2("subtitle2")
    @a_2
    override val subtitle2Data: TextData?,

    @c_2("subtitle3")
    @a_2
    override val subtitle3Data: TextData?,

    @c_2("image")
    @a_2
    val image: ImageData?,

    @c_2("click_action")
    @a_2
    override val clickAction: ActionItemData?,

    var isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null

) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, Subtitle3Interface
