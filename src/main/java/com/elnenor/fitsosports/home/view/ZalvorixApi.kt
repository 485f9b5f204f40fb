package com.elnenor.fitsosports.home.view

import com.elnenor.uikit.zalvorix.ZalvorixApiResponse
import oo.f_2
import oo.t_2

/**
 * Suspending call, so it must be invoked from a coroutine.
 */
interface ZalvorixApi {
    @f_2("/v1/home/getAerobar")
    suspend fun fetchZalvorix(@t_2("referral_invite") referralInvite: String?): ZalvorixApiResponse
}
