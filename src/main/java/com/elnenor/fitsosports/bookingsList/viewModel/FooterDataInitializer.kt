/*
 * Factory function object for the footer LiveData; each call returns a new, empty MutableLiveData
 * that has no value yet.
 */
package com.elnenor.fitsosports.bookingsList.viewModel

import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data

internal object FooterDataInitializer : () -> MutableLiveData<FooterSnippetType2Data> {
    override fun invoke(): MutableLiveData<FooterSnippetType2Data> {
        return MutableLiveData()
    }
}
