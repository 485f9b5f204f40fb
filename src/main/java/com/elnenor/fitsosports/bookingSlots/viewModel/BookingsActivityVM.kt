/*
 * Turns the success actions of a multi-action booking API response into screen signals. Alert
 * actions are published through popupEvent, and shouldDismiss records whether the screen should
 * close after the popup. Every other action goes to handleClickActionEvent, which is delegated to
 * the injected snippet interaction provider. The nested Factory builds the ViewModel with that
 * provider.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.fitsosports.bookingSlots.data.BookingData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.BookingDismissActionData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data

/**
 * The class delegation forwards all BaseSnippetInteractionProvider calls, including
 * handleClickActionEvent, to the constructor's provider.
 */
class BookingsActivityVM(private val snippetInteractionProvider: BaseSnippetInteractionProvider) :
    ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider {

    var bottomButtonData: FooterSnippetType2Data? = null
    var currentBookingState: LiveData<BookingData>? = null
    var source : String? = null
    var shouldDismiss : Boolean = false
    var popupEvent = MutableLiveData<AlertData>()

    // Alert actions are posted as popups; a dismiss action also marks the screen to close.
    fun handleMultiActionResponse(response:APICallMultiActionResponse?){
        // Each alert-type action overwrites shouldDismiss, so the last one in the list decides. A
        // dismiss followed by a plain alert leaves it false.
        response?.successActionList?.forEach {
            when (val actionData = it.actionData){
                is BookingDismissActionData -> {
                    shouldDismiss = true
                    // A popup is shown only if the nested actionData is an AlertData, but
                    // shouldDismiss is set either way.
                    val alertData = actionData.actionData as? AlertData
                    alertData?.let {
                        popupEvent.value = it
                    }
                }
                is AlertData -> {
                    shouldDismiss = false
                    val alertData = actionData as? AlertData
                    alertData?.let {
                        popupEvent.value = it
                    }
                }
                else ->{
                    handleClickActionEvent(it.actionData)
                }
            }
        }
    }
    class Factory(@JvmField val snippetInteractionProvider: BaseSnippetInteractionProvider): ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a BookingsActivityVM whatever modelClass is requested.
            return BookingsActivityVM(snippetInteractionProvider) as T
        }
    }
}
