package com.elnenor.fitsosports.userMembership.repo

import com.elnenor.fitsosports.userMembership.data.YourMembershipData
import oo.f_2
import oo.u_2
import retrofit2.Response

interface MembershipService {
    /**
     * The repo sends an empty map when it has no params.
     */
    @f_2("v1/user/getUserMemberships")
    suspend fun getUserMemberships(@u_2 params: HashMap<String, Any>): Response<YourMembershipData>
}
