package com.elnenor.uikit.organisms.snippets.imagetext.typeListAction

import androidx.lifecycle.w_2

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.CircularIconData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import km.a_2
import km.c_2

data class ZHorizontalListActionData(
    @c_2("title") @a_2 override val titleData: TextData?,

    @c_2("icon_button") @a_2 val icon: CircularIconData?,
    @c_2("click_action") @a_2 override val clickAction: ActionItemData?,
) : InteractiveBaseSnippetData(), UniversalRvData, TitleInterface {

    /**
     * The view sets this to true on attach and false on detach for whichever data it holds at that
     * moment. It stays null unless assigned elsewhere.
     */
    var visibleLD: w_2<Boolean>? = null

}
