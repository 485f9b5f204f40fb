/*
 * Receives the outcomes of profile edits reported by the callbacks.
 */
package app.profile.edit

interface ProfileListener{
    fun onDisplayPictureUpdated(url : String?)
    fun onDefaultImageUpdated(url : String?)
    fun onPictureRemoved()
    fun onError(message : String?)
}
