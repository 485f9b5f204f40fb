/*
 * Contract for turning cart page data into the ordered list of recycler view rows.
 */
package com.elnenor.fitsosports.cartPage.domain

import com.elnenor.fitsosports.cartPage.data.model.MembershipCartPageData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

interface MembershipCartMapper {
    fun buildItems(data: MembershipCartPageData): List<UniversalRvData>
}
