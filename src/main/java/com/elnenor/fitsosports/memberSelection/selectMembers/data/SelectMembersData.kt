/*
 * Describes the select-members screen as read from JSON, and turns it into header and footer
 * snippet data for the screen. getHeaderTypeInterface builds the header from the header title, the
 * header's tag and the progress bar. getFooterData reads only the disabled-state bottom button.
 * Each call builds new objects from the current fields and keeps no state between calls.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.data

import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoHeaderData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

import footer.FooterData

import safetydata.HeaderTypeData

data class SelectMembersData(
    @Expose @SerializedName("header") val header: SafetyInfoHeaderData?,
    @Expose @SerializedName("progess_bar") val progressBarData: ProgressBarData?,
    @Expose @SerializedName("selection_title") val selectionTitle:  TextData?,
    @Expose @SerializedName("members_data") val membersData: MembersData?,
    @Expose @SerializedName("bottom_button_states") val bottomButtonStates: BottomButtonStates?,
) : BaseTrackingData(), HeaderTypeProvider, FooterDataProvider {

    override fun getFooterData(): FooterData {
        // Starts empty, so if there is no disabled button the footer gets a ButtonItems whose list
        // keeps its default.
        val buttonItems = ButtonItems()
        // A null anywhere in this chain skips the list, so the footer holds at most this one
        // button.
        val button = bottomButtonStates?.disable?.button
        if (button != null) {
            val arrayList = ArrayList<ButtonData>()
            arrayList.add(button)
            buttonItems.buttonList = arrayList
        }
        return FooterSnippetType2Data(buttonItems)
    }

    override fun getHeaderTypeInterface(): HeaderSnippetData {
        // Title text is built with type 26 and the tag with type 1, and the progress bar is passed
        // through as is.
        return HeaderTypeData(
            ZTextData.fromTextData(type = 26, textData = header?.title),
            ZTagData.fromTagData(data = header?.tagData, tagType = 1),
            progressBarData
        )
    }
}
