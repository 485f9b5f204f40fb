/*
 * Turns the removeProfilePicture reply into one listener call. A network failure or a thrown
 * exception goes to onError. A status of exactly "success" goes to onPictureRemoved, and any other
 * status goes to onError.
 */
package app.profile.edit

import com.elnenor.fitsosports.editProfile.EditProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveProfilePictureCallback(private val presenter: ProfileUpdater) : Callback<EditProfileResponse> {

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
                // A null body or a null status calls no listener method at all.
                if (it?.statusObj?.status != null) {
                    if (it.statusObj?.status == "success") presenter.listener?.onPictureRemoved()
                    else listener?.onError(it.statusObj?.message ?: "")
                }
            }
        } catch (e : Exception){
            // This also catches exceptions thrown by the listener itself, which then get a second
            // call through onError.
            presenter.listener?.onError(e.message)
        }
    }
}
