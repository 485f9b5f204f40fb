package academy.network

import com.elnenor.fitsosports.academy.planDetails.data.APMemberDetailData
import oo.a_2
import oo.o_2

interface AcademyApi {

    /**
     * Takes its request fields as an untyped map and returns the member detail data.
     */
    @o_2("v1/product/academy/recommended-course")
    suspend fun fetchRecommendedCourse(
        @a_2 params: HashMap<String, Any>
    ): APMemberDetailData

}
