/*
 * Gson model of a member detail page: a header, a recommended plan, the page's sections with their
 * layout config, and the bottom button states. Every field is nullable, so a key missing from the
 * JSON leaves that field null.
 */
package com.elnenor.fitsosports.academy.planDetails.data

import com.elnenor.fitsosports.academy.baseClasses.APSectionJsonImpl
import com.elnenor.fitsosports.cartPage.HeaderData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.ItemsConfig
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class APMemberDetailData(
        @SerializedName("header") @Expose val header: HeaderData?,
        @SerializedName("recommended_plan") @Expose val recommendedPlan: RecommendedPlan?,
        @SerializedName("items") @Expose val items: List<APSectionJsonImpl>?,
        @SerializedName("items_config") @Expose val itemsConfig: ItemsConfig?,
        @SerializedName("bottom_button_states") @Expose val bottomButtonStates: BottomButtonStates?
) : BaseTrackingData()
