/*
 * Declares Retrofit endpoints for uploading and removing a profile picture and for updating user
 * info. Each returns a Call whose EditProfileResponse is handled by a matching callback.
 */
package app.profile.edit

import com.elnenor.fitsosports.editProfile.EditProfileResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProfileApiService {

    @Multipart
    @POST("v1/user/uploadProfilePicture")
    fun uploadProfilePicture(@Part file : MultipartBody.Part?) : Call<EditProfileResponse>

    /**
     * Retrofit leaves a null dob out of the query string.
     */
    @POST("v1/user/updateUserInfo")
    fun updateUserInfo(@Query("user_id") userId : String, @Query("email") email : String, @Query("gender") gender : Int, @Query("date_of_birth") dob: Long?) : Call<EditProfileResponse>

    @POST("v1/user/removeProfilePicture")
    fun removeProfilePicture(@Query("user_id") userId: String): Call<EditProfileResponse>

}
