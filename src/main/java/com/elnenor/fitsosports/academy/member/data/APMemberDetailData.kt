/*
 * Serializable Gson model for the member detail screen, holding the header, bottom button states,
 * recommended plan, start date input and center time entries. It builds its own header from the
 * header field and its own footer from the disabled state's button.
 */
package com.elnenor.fitsosports.academy.member.data

import bookingheader.BookingHeaderTypeData
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import java.io.Serializable

data class APMemberDetailData(
    @Expose
    @SerializedName("header")
    val header: BookingHeaderData?,
    @Expose
    @SerializedName("bottom_button_states")
    val bottomButtonStates: BottomButtonStates?,
    @Expose
    @SerializedName("recommended_plan")
    val recommendedPlan: PlanData?,
    @Expose
    @SerializedName("start_date")
    val startDateData: CustomEditInputTextData?,
    @Expose
    @SerializedName("center_time")
    val centerTime: List<CenterTimeData>?,

    ) : Serializable, FooterDataProvider, HeaderTypeProvider {
    /**
     * Builds a new footer on each call, and the result is never null. For example, when
     * bottom_button_states, its disable state or that button is missing, the ButtonItems stays as
     * constructed and is still wrapped.
     */
    override fun getFooterData(): FooterData {
            val items = ButtonItems()
            // The list holds exactly one button, the one of the disabled state, and any earlier
            // list on the fresh ButtonItems is replaced.
            bottomButtonStates?.disable?.button?.let {
                items.buttonList = arrayListOf(it)
            }
            return FooterSnippetType2Data(items)
        }
    /**
     * The header field may be null, and it is passed to the factory as it is.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? =
        BookingHeaderTypeData.create(header)

}
