/*
 * Publishes a bottom sheet's optional empty-state data through LiveData and passes snippet
 * interactions to the injected provider by delegation. The nested factory supplies the constructor
 * arguments, and initData must be called before anything is emitted.
 */
package com.elnenor.fitsosports.genericErrorBottomSheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1

@Suppress("UNCHECKED_CAST")
class GenericErrorBottomSheetVM(
    private val data: GenericErrorBottomSheetData?,
    private val interaction: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by interaction, app.interaction.ViewInteraction {

    val emptyViewLd = MutableLiveData<EmptyViewDataType1>()

    fun initData() {
        // postValue lets this run off the main thread. A null data or emptyView posts nothing and
        // leaves the LiveData unset.
        data?.emptyView?.let { emptyViewLd.postValue(it) }
    }

    class GenericErrorBottomSheetVMFactory(
        val data: GenericErrorBottomSheetData?,
        val interaction: BaseSnippetInteractionProvider
    ): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts this class or any supertype of it; any other requested class throws.
            return if(modelClass.isAssignableFrom(GenericErrorBottomSheetVM::class.java)) {
                return GenericErrorBottomSheetVM(data, interaction) as T
            } else {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
