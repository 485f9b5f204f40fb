/*
 * Flattens cart page data into one list of recycler rows in a fixed order: header, one block per
 * membership, offers, a line separator, then bill rows. A part is skipped when its data or its
 * item list is null, so empty input still gives a list holding only the separator. Membership and
 * bill entries become TextSnippetType2Data rows, with the unused slots passed as null.
 */
package com.elnenor.fitsosports.cartPage.domain

import checkout.data.BillInfoData
import checkout.data.MembershipData
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.cartPage.data.model.MembershipCartPageData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import itemslist.ItemsContainer

class MembershipCartMapperImpl : MembershipCartMapper {
    override fun buildItems(data: MembershipCartPageData): List<UniversalRvData> {
        val finalList = mutableListOf<UniversalRvData>()

        data.headerData?.let {
            // Mutates the header object itself, giving its last two layout values base spacing and
            // setting the rest to zero.
            it.layoutConfigData = LayoutConfigData(
                0, 0, 0, 0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            finalList.add(it)
        }

        data.membershipData?.let { membershipContainer: ItemsContainer<MembershipData?> ->
            membershipContainer.items?.let {
                // Null memberships are dropped; each remaining one adds a title row, an optional
                // info row and a separator.
                it.filterNotNull().forEach { membershipData ->
                    finalList.add(
                        TextSnippetType2Data(
                            membershipData.title,
                            null,
                            null,
                            membershipData.subTitle,
                            null,
                            membershipData.rightTitle)
                    )

                    // The info row is added when either info field is set, so one of its texts may
                    // be null.
                    if(membershipData.infoRightTitle != null || membershipData.infoTitle != null) {
                        finalList.add(
                            FTextSnippetDataType4(
                                titleData = membershipData.infoTitle,
                                subtitleData = membershipData.infoRightTitle
                            )
                        )
                    }
                    finalList.add(SnippetConfigSeparatorType.LINE_END_TO_END)
                }
            }

        }

        data.offersData?.let {
            it.items?.forEach {
                // Null offers are skipped; the others are added as they are.
                it?.let { offer -> finalList.add(offer) }
            }
        }

        finalList.add(SnippetConfigSeparatorType.LINE)
        data.billInfo?.let {
            val billInfoContainer: ItemsContainer<BillInfoData> = it

            billInfoContainer.items?.let {
                it.forEach {
                    finalList.add(
                        TextSnippetType2Data(
                            it.left,
                            null,
                            null,
                            null,
                            null,
                            it.right
                        )
                    )
                }
            }
        }

        return finalList
    }
}
