/*
 * Turns the uploadProfilePicture reply into a listener call. A status of "success" hands the new
 * displayPicture to onDisplayPictureUpdated, while other statuses, failures and exceptions go to
 * onError.
 */
package app.profile.edit

import com.elnenor.fitsosports.editProfile.EditProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadProfilePictureCallback(private val presenter: ProfileUpdater) : Callback<EditProfileResponse> {

    override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
        presenter.listener?.onError(t.message)
    }

    override fun onResponse(
        call: Call<EditProfileResponse>,
        response: Response<EditProfileResponse>
    ) {
        try {
            val it = response.body()
            with(presenter) {
                // A null body or a null status reports nothing.
                if (it?.statusObj?.status != null) {
                    // Unlike the user info callback, a missing displayPicture is passed on as
                    // null.
                    if (it.statusObj?.status == "success") listener?.onDisplayPictureUpdated(
                        it.displayPicture
                    )
                    else listener?.onError(it.statusObj?.message ?: "")
                }
            }
        } catch (e : Exception){
            presenter.listener?.onError(e.message)
        }
    }
}
