/*
 * Defines the closed set of states a buddy screen can be in, each case carrying only the data it
 * needs; because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package app.buddy.state

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener

sealed class BuddyState {
    object Loading : BuddyState()
    object Empty : BuddyState()
    /**
     * Snippet entries and guestData may be null, so consumers must handle missing list items and
     * an absent guest section.
     */
    data class InitData(
        val snippets: List<UniversalRvData?>,
        val footerData: FooterSnippetType2Data,
        val headerData: HeaderData,
        val guestData: FImageTextSnippetDataType23?,
    ) : BuddyState()

    data class FooterData(val footer: FooterSnippetType2Data) : BuddyState()

    object Hidden : BuddyState()

    object Retry : BuddyState()

    object Dismissed : BuddyState()

    data class AddedMember(val member: List<UniversalRvData?>) : BuddyState()

    data class Error(val message: String, val overlayData: NitroOverlayData) : BuddyState()

    data class ErrorView(val errorView: SnippetResponseData) : BuddyState()

    /**
     * Data-class equality also compares the listener, so two selections of the same item with
     * different listeners are unequal.
     */
    data class MemberSelected(val updateProcessor: AdapterRefreshListener, val item: BuddyItemSnippetData) : BuddyState()

    data class AddBuddyConfirmed(val msg: String) : BuddyState()
    data class AddBuddyError(val message: String) : BuddyState()

    /**
     * errorData may be null, so a guest error can arrive without any text to show.
     */
    data class AddGuestError(val errorData: TextData?) : BuddyState()
}
