/*
 * Holds the add-member page payload, which Gson reads from snake_case JSON keys. The edit info's
 * footer snippet and title are handed to footer and header consumers through the two provider
 * interfaces.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.data

import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import footer.FooterData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

data class AddMemberPageActionData(
    @SerializedName("non_editable_user_details")
    @Expose
    val nonEditableUserDetails: NonEditableMemberData?,

    @SerializedName("edit_info")
    @Expose
    val editInfo: EditInfoData?,

    @SerializedName("user_data")
    @Expose
    var userData: RequestUserData? = null,

    @SerializedName("tracking_attributes")
    @Expose
    var trackingAttributes: HashMap<String, Any>? = null
) : BaseTrackingData(), FooterDataProvider, HeaderTypeProvider {

    /**
     * Null whenever edit_info or its bottom_button_states is absent from the payload.
     */
    override fun getFooterData(): FooterData? = editInfo?.bottomButtonStates?.footerSnippet

    /**
     * Builds a new HeaderData on every call, even when edit_info or its title is missing, and
     * passes null as the second argument.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? = HeaderData(editInfo?.title, null)

    companion object {
        // The leading space keeps it apart from a number: "30" + AGE_SUFFIX gives "30 years".
        const val AGE_SUFFIX = " years"
    }
}
