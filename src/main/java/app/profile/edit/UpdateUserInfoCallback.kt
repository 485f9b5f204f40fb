/*
 * Turns the updateUserInfo reply into a listener call. Success is reported through
 * onDefaultImageUpdated, while failures, thrown exceptions and non-success statuses are reported
 * through onError.
 */
package app.profile.edit

import com.elnenor.fitsosports.editProfile.EditProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateUserInfoCallback(private val presenter : ProfileUpdater) : Callback<EditProfileResponse> {
    override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
        presenter.listener?.onError(t.message)
    }

    override fun onResponse(call: Call<EditProfileResponse>, response: Response<EditProfileResponse>) {
        try {
            val it = response.body()
            with(presenter){
                // With no body or no status nothing is reported, so the listener gets no callback
                // for this request.
                if(it != null && it.statusObj?.status != null){
                    if(it.statusObj?.status == "success"){
                        // A missing defaultImage is passed as an empty string, not as null.
                        listener?.onDefaultImageUpdated(it.defaultImage?:"")
                    }else {
                        listener?.onError(it.statusObj?.message ?: "")
                    }
                }
            }
        }catch (e : Exception){
            presenter.listener?.onError(e.message)
        }
    }
}
