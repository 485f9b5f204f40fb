/*
 * Receives image data from a flow and binds it into the fragment's rounded image view, switching
 * to the main dispatcher for every emitted value.
 */
package com.elnenor.fitsosports.paymentConfirmation.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.utils.bindImageIfPresent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ImageFlowCollector(private val fragment: PaymentConfirmationFragment) :
    FlowCollector<ImageData?> {
    override suspend fun emit(value: ImageData?) {
        // Views may only be touched on the main thread
        withContext(Dispatchers.Main) {
            // If the fragment has no view at that moment, or the layout has no view with this id,
            // the safe calls drop the value.
            fragment.view?.findViewById<ZRoundedImageView>(R.id.image)
                ?.bindImageIfPresent(ZImageData.fromImageData(value))
        }
    }
}
