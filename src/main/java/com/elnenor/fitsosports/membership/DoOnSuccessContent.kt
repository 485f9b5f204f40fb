package com.elnenor.fitsosports.membership

import com.elnenor.uikit.utils.rv.data.UniversalRvData

fun applyResponse(model: MembershipHomeViewModel, responseData: MemberHomeData, rvItemList: List<UniversalRvData>) {
    model.bgImageData = responseData.bgImage
    model.curatedListRvLd.setValue(rvItemList)
    model.nitroOverlayLd.setValue(model.getNitroOverlayData(0))
    // If the response has no floating button, floatingButtonLD is set to null.
    model.floatingButtonLD.setValue(responseData.floatingButton)
}
