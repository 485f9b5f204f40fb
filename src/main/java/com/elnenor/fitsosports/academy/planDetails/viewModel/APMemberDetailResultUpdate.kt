/*
 * Copies a fetched member-detail result into the view model's observable holders. The
 * recommended-plan section is written first, then the footer, and footer state is updated last.
 */
package com.elnenor.fitsosports.academy.planDetails.viewModel

import com.elnenor.fitsosports.academy.planDetails.data.APMemberDetailData
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.snippets.SectionPlaceholderContainerData

internal class APMemberDetailResultUpdate(
    val details: APMemberDetailData,
    val vm: APMemberDetailVM
) {
    fun update() {
        // With no recommended plan, neither plan holder is written, so both keep whatever values
        // they held before.
        details.recommendedPlan?.let { config ->

            vm.recommendedPlanLd.setValue(
                SectionPlaceholderContainerData.fromSectionData(
                    sectionData = config.header,
                    id = "recommended_plan"
                )
            )

            // A missing snippet leaves planSnippetLd unchanged even though the header above was
            // replaced.
            config.snippet?.let {
                vm.planSnippetLd.setValue(
                    GarraniaImageTextAppSnippetDataType1.create(it)
                )
            }
        }

        vm.footerLd.setValue(details.bottomButtonStates)

        // Called only after footerLd has been assigned from the new response.
        vm.updateFooterState()
    }
}
