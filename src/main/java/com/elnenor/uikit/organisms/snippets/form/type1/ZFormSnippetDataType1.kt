/*
 * UI model of a form snippet, built from the network form by fromNetworkData, with mutable state
 * for a message, a loader flag and editability.
 */
package com.elnenor.uikit.organisms.snippets.form.type1

import android.text.Editable
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * The var parameters take part in equals and hashCode, so changing them alters how this object
 * compares.
 */
data class ZFormSnippetDataType1(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val hint: ZTextData? = null,
    val actionButton: ButtonData? = null,
    val formActionIdentifier: String? = null,
    val actionItemData: ActionItemData? = null,
    var message : ZTextData? = null,
    var showLoader : Boolean = false,
    var editable : Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Declared in the body, so these two stay out of equals, hashCode, copy and toString.
     */
    var addedText: String? = null
    var inputFieldText: Editable? = null

    companion object {
        /**
         * Arguments are positional: subtitle2 becomes hint, subtitle3 becomes message, and the
         * remaining parameters keep their defaults.
         */
        fun fromNetworkData(networkData: FormSnippetDataType1): ZFormSnippetDataType1 {
            // The leading numbers are ZTextData text type codes
            val zFormSnippetDataType1 = ZFormSnippetDataType1(
                ZTextData.Companion.fromTextData(36, networkData.titleData),
                ZTextData.Companion.fromTextData(13, networkData.subtitleData),
                ZTextData.Companion.fromTextData(24, networkData.subtitle2Data),
                networkData.actionButton,
                networkData.formActionIdentifier,
                networkData.actionItemData,
                ZTextData.Companion.fromTextData(11, networkData.subtitle3Data)
            )
            // Tracking data is read from the network object after construction and before return.
            zFormSnippetDataType1.extractAndSaveBaseTrackingData(networkData)
            return zFormSnippetDataType1
        }
    }
}
