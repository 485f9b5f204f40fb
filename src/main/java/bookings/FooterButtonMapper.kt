/*
 * Turns booking data into two kinds of UI output: a single-button footer and a flat item list for
 * a member-selection screen. buildFooter works per instance, takes the last button of the incoming
 * footer as a template and can grey it out and disable it. buildItemList is a companion function
 * and does not touch instance state. It lays out user snippets with separators, then the pro-buddy
 * section, then converted results. It also returns the next running index so that later calls can
 * continue the "Child" numbering.
 */
package bookings

import com.elnenor.fitsosports.bookings.model.SelectUserData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.fitsosports.bookings.selectMembers.repo.SelectBuddyService

class FooterButtonMapper(val service: SelectBuddyService) {

    var count: Int = 0

    /**
     * Returns null when data is null or its button list is null or empty. Otherwise the result
     * holds exactly one button, and no other footer fields are carried over.
     */
    fun buildFooter(data: FooterSnippetType2Data?, isActive: Boolean): FooterSnippetType2Data? {
        if (data == null)
            return null

        // the last button of the list is used as the template
        var lastButtonData: ButtonData? = null
        // Walks the whole list so only the final entry remains. For example, with buttons [Book,
        // Pay] the template is Pay.
        data.buttonItems?.buttonList?.forEach { baseButtonData ->
            lastButtonData = baseButtonData as ButtonData?
        }
        lastButtonData?.let {
            // The new button copies only text and type from the template. Tracking data is passed
            // separately below, and every other template property is dropped.
            val modifiedButtonData = ButtonData()
            modifiedButtonData.text = it.text
            modifiedButtonData.type = it.type
            // An active footer keeps the default colour and leaves actionDisabled unset.
            if (!isActive) {
                modifiedButtonData.bgColor = ColorData("grey", "500") // grey out and disable the button
                modifiedButtonData.actionDisabled = 1
            }
            val buttonList = ArrayList<ButtonData>()
            buttonList.add(modifiedButtonData)
            val buttonItems = ButtonItems()
            buttonItems.buttonList = ArrayList(buttonList)
            modifiedButtonData.extractAndSaveBaseTrackingData(it)
            return FooterSnippetType2Data(buttonItems)
        }
        return null
    }

    companion object {
        /**
         * Tags each user snippet "Child<n>", counting up from startIndex. With startIndex 5 and
         * three users, they become Child5, Child6 and Child7. The returned index also counts pro
         * buddies, so with two pro buddies it is 10.
         */
        fun buildItemList(
            data: SelectUserData,
            startIndex: Int
        ): Pair<List<UniversalRvData>, Int> {
            var mutableStartIndex = startIndex
            val itemList = mutableListOf<UniversalRvData>()
            val selectedIcon = data.itemConfig?.selectedIcon
            val userList = data.userList
            if (userList != null) {
                userList.forEachIndexed { index, snippet ->
                    snippet.category = "Child$mutableStartIndex"
                    snippet.iconData = selectedIcon
                    // Adds a MEDIUM separator after the first user when there are at least two
                    // users. It also adds one after the last user when pro-buddy data exists. With
                    // three users and no pro-buddy data, only index 0 gets one. With one user and
                    // pro-buddy data, index 0 gets one as the last item.
                    if (index == 0 && userList.size != 1
                        || index == userList.size - 1 && data.proBuddyData != null
                    )
                        itemList.add(snippet).run {
                            itemList.add(SnippetConfigSeparatorType.MEDIUM)
                        }
                    else itemList.add(snippet)
                    mutableStartIndex++
                }
                // The pro-buddy header, details and buddies are added only inside the userList
                // null check, so a null userList skips them entirely.
                if (data.proBuddyData?.header != null)
                    itemList.add(data.proBuddyData!!.header!!)
                data.proBuddyData?.buddyList?.apply {
                    if (data.proBuddyData!!.details != null)
                        itemList.add(data.proBuddyData!!.details!!)
                    forEach {
                        it.category = "Pro Buddy"
                        itemList.add(it)
                        mutableStartIndex++
                    }
                }
            }
            // Results are appended even when userList is null, always after every user and buddy
            // item.
            val results = data.results
            if (results != null)
                itemList.addAll(SnippetCurator.convertSnippetListTo(results))
            return Pair(itemList, mutableStartIndex)
        }
    }
}
