/*
 * Serves payment-confirmation data passed in at construction to a snippet view model, publishing
 * its background image as a flow after success; a nested factory builds it.
 */
package com.elnenor.fitsosports.paymentConfirmation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.fitsosports.baseClasses.SnippetRvVM
import com.elnenor.fitsosports.paymentConfirmation.data.PaymentConfirmationData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.image.ImageData

import kotlinx.coroutines.flow.MutableStateFlow

// All snippet interactions are forwarded to the given provider.
class PaymentConfirmationVM(
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val data: PaymentConfirmationData?,
) : SnippetRvVM<PaymentConfirmationData>(), BaseSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * No repository call is made: the constructor's data, possibly null, is returned as is.
     */
    override suspend fun fetchDataFromRepo(): PaymentConfirmationData? = data

    /**
     * Starts null and stays so until doOnSuccess runs.
     */
    val image: MutableStateFlow<ImageData?> = MutableStateFlow(null)

    override suspend fun doOnSuccess(data: PaymentConfirmationData) {
        // Base handling runs before the image is published.
        super.doOnSuccess(data)
        image.emit(data.bgImage)
    }

    class ViewModelFactory(
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val data: PaymentConfirmationData?
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and casts the new view model to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentConfirmationVM(snippetInteractionProvider, data) as T
    }
}
