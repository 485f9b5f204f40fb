/*
 * Holds one list-action snippet parsed by Gson: a title, an optional circular icon button and a
 * click action. ZHorizontalListActionView binds it and reports it back on click.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.typeListAction


import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.CircularIconData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


data class ZHorizontalListActionData(
    @SerializedName("title") @Expose override val titleData: TextData?,

    @SerializedName("icon_button") @Expose val icon: CircularIconData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
) : InteractiveBaseSnippetData(), UniversalRvData, TitleInterface {

    /**
     * Has no Gson annotations and starts null. While set, ZHorizontalListActionView writes true to
     * it on attach to a window and false on detach.
     */
    var visibleLD: MutableLiveData<Boolean>? = null

}
