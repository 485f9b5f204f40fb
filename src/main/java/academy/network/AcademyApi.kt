/*
 * Retrofit API that posts a parameter map to the academy recommended-course endpoint and returns
 * member detail data.
 */
package academy.network

import com.elnenor.fitsosports.academy.planDetails.data.APMemberDetailData
import retrofit2.http.Body
import retrofit2.http.POST

interface AcademyApi {

    @POST("v1/product/academy/recommended-course")
    suspend fun fetchRecommendedCourse(
        @Body params: HashMap<String, Any>
    ): APMemberDetailData

}
