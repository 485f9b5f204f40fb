package com.elnenor.fitsosports.membershipDetail.repo

import com.elnenor.fitsosports.membershipDetail.data.MembershipDetailData
import oo.f_2
import oo.t_2
import retrofit2.Response

interface MembershipService {

    /**
     * Returns the Response rather than the body, so HTTP errors reach the caller instead of being
     * thrown.
     */
    @f_2("v1/product/getMembershipDetails")
    suspend fun getMembershipDetail(@t_2("user_id") userID : String?,
                                    @t_2("product_id") productID : String?):Response<MembershipDetailData>

}
