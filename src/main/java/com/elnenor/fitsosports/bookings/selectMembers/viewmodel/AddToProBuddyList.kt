/*
 * Builds one pro buddy snippet from the entered name and phone number, converts it to list items,
 * and passes them to addToProBuddyListInner.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.models.LayoutData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.SnippetResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SelectBuddyViewModel.addToProBuddyList(name: String, phoneNo: String, age: Int) {
    val data = ArrayList<SnippetResponseData>()
    // The snippet id is read from repository.count and then incremented: with count 3 this id is
    // "3" and the next call gets "4".
    data.add(
        SnippetResponseData(
            "",
            LayoutData("BuddyData", null, null, null, null, null, null, null, null, null, null),
            BuddyItemSnippetData(
                (repository.count ++).toString(),
                "Pro Buddy",
                ImageData(
                    "https://cdn.iconscout.com/icon/premium/png-256-thumb/badminton-222-760769.png",
                ),
                null,
                null,
                null,
                TextData(phoneNo),
                TextData(name),
                null,
                false,
                null
            ),
            null
        )
    )
    // SnippetCurator turns the raw snippet list into the list item form that the state carries.
    val newList = SnippetCurator.convertSnippetListTo(data)

    // Only the state write moves to the main dispatcher, after the list is built on the caller's
    // context.
    withContext(Dispatchers.Main) {
        addToProBuddyListInner(newList)
    }
}
