/*
 * Declares the observable state of a listing screen: the curated rows, the header text, an
 * optional footer, adapter refresh events and whether the bottom sheet may be dismissed.
 */
package listing

import androidx.lifecycle.LiveData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener

interface ListingViewModel {
    fun getCuratedList(): LiveData<List<UniversalRvData>>
    val headerLd: LiveData<TextData>
    val footerLd: LiveData<FooterSnippetType2Data?>
    val universalListUpdateEvent: LiveData<AdapterRefreshListener?>
    val isBottomSheetDismissible: LiveData<Boolean?>
}
