/*
 * Reason picker payload holding a title, a footer snippet and the list of reasons, all optional.
 * getFirstFooterButton reaches into the footer snippet to pick out its first button.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import utils.AdapterItemUtils

data class RequestReversalReasonData(@SerializedName("title") @Expose val title: TextData?,
                                     @SerializedName("footer") @Expose val bottomButton: SnippetResponseData?,
                                     @SerializedName("items") @Expose val reasonList: List<ReasonModel>?):
    ActionData {
    companion object {
        const val OPEN_REASON_PICKER_SHEET = "open_reason_picker_sheet"
    }

    /**
     * Returns null unless the footer snippet data is a FooterSnippetType2Data with a button list.
     * In that case it returns the item at index 0 through AdapterItemUtils, and the result may
     * still be null.
     */
    fun getFirstFooterButton(): ButtonData? {
        return when(val actualData = bottomButton?.snippetData) {
            is FooterSnippetType2Data -> actualData.buttonItems?.buttonList?.let { AdapterItemUtils.getItemAtIndex(it, 0) }
            else -> null
        }
    }
}
