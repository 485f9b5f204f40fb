/*
 * Models one page of the safety info flow and adapts it to the shared header and footer snippet
 * interfaces. Gson fills the fields, and pageData is decoded by SafetyPageJsonDeserializer into a
 * typed payload. Then getHeaderTypeInterface and getFooterData build HeaderTypeData and
 * SafetyFooterData from the header, progress and footer fields. Both methods tolerate nulls: a
 * missing header passes null title and tag data on, and a missing footer yields a null footer
 * instead of throwing.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import safetydata.HeaderTypeData
import safetydata.SafetyFooterData

class SafetyInfoPageData(): BaseTrackingData()
, HeaderTypeProvider, FooterDataProvider {

    @Expose
    @SerializedName("progress_bar_data")
    val progressBarData: ProgressBarData? = null

    @Expose
    @SerializedName("page_progress_unit")
    val pageProgressUnit: Int? = null

    @Expose
    @SerializedName("page_data")
    val pageData: PageTypeData? = null

    @Expose
    @SerializedName("can_navigate_back")
    val canNavigateBack: Boolean? = null

    @Expose
    @SerializedName("header")
    val header: SafetyInfoHeaderData? = null

    @Expose
    @SerializedName("footer", alternate = ["bottom_button_states"])
    val footer: SafetyInfoFooterData? = null

    /**
     * Title text is sized 26 and tag text 1, and a null pageProgressUnit falls back to 33.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? {
        val tag = header?.tagData
        return HeaderTypeData(
            title = ZTextData.fromTextData(
                textData = header?.title,
                textSize = 26,
            ),
            tagData = ZTagData.fromTagData(
                tagData = tag,
                textSize = 1
            ),
            progressBarData = progressBarData,
            pageProgressUnit = pageProgressUnit ?: 33
        )
    }

    /**
     * Returns null when footer is absent.
     */
    override fun getFooterData(): FooterData? {
        return footer?.let {
            val isVisible = it.isEnabled ?: false
            // apply changes the parsed ButtonData itself, so a null size becomes "large" on that
            // object, while an explicit size such as "small" is kept.
            val enabledFooterButton = it.enabled?.button?.apply { size = size ?: "large" }
            val disabledFooterButton = it.disabled?.button?.apply { size = size ?: "large" }
            SafetyFooterData(
                isVisible = isVisible,
                enabledButton = enabledFooterButton,
                disabledButton = disabledFooterButton
            )
        }
    }
}
