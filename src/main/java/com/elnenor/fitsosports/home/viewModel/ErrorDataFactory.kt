/*
 * Returns a new, empty MutableLiveData of SnippetResponseData on every invoke, usable wherever a
 * Function0 factory is expected.
 */
package com.elnenor.fitsosports.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.snippets.SnippetResponseData

internal object ErrorDataFactory : Function0<MutableLiveData<SnippetResponseData>> {
    override fun invoke(): MutableLiveData<SnippetResponseData> {
        return MutableLiveData<SnippetResponseData>()
    }
}
