package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.bookings.repository.PageHeaderData
import com.elnenor.fitsosports.bookings.repository.SportsData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.snippet.data.HeaderSnippetData
import sportsdata.StickyHeaderData
import listutils.getItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

fun SportsViewModel.doOnErrorAsync() {
    doOnErrorMain()
}

fun SportsViewModel.setCuratedList(list: List<UniversalRvData>) {
    curatedListRvLd.value = list
}

fun SportsViewModel.handleFooter(data: FooterSnippetType2Data) {
    when (sportsPageType) {
        SportsPageType.SPORTS_CENTER_PAGE -> {
            bottomButtonData.value = data
        }

        SportsPageType.SPORTS_DETAILS_PAGE -> {
            if (PreferenceStore.getBoolean("is_trial_active", false)) {
                // Only trial counts of 0 and 1 are handled; any higher count publishes no footer.
                if (PreferenceStore.getInt("total_trial_taken", 0) == 0) {
                    val firstButtonData = data.buttonItems?.buttonList.getItem(0)
                    firstButtonData?.subtext = "2 free trials available (one per sport)"
                    bottomButtonData.value = data
                } else if (PreferenceStore.getInt("total_trial_taken", 0) == 1) {
                    // Disable the trial button when the trial for this sport was already taken
                    for (key in PreferenceStore.cache.keys) {
                        // Only a cache key equal to the page's "id" extra disables the second
                        // button. With an empty cache, this branch publishes nothing.
                        if (key == extraParams["id"] as? String) {
                            val secondButtonData =
                                data.buttonItems?.buttonList.getItem(1)
                            secondButtonData?.let {
                                it.text = "Trial already taken"
                                it.actionDisabled = 1
                                it.color = ColorData(
                                    colorType = "blue",
                                    shade = "500"
                                )
                            }
                            bottomButtonData.value = data
                            break
                        }
                        // Keys that don't match still publish the footer unchanged.
                        bottomButtonData.value = data
                    }
                }
            } else {
                bottomButtonData.value = data
            }
        }

        else -> {}
    }
}

fun SportsViewModel.setPageHeader(pageHeaderData: PageHeaderData?) {
    this.pageHeaderData.value = pageHeaderData
}

fun SportsViewModel.setStickyHeader(stickyHeader: StickyHeaderData) {
    // This clears the font on the sticky header's own title object. A null title still yields
    // PageHeaderData(null, null), because run is called without a safe call.
    this.pageHeaderData.value = (stickyHeader.title?.apply { font = null }).run { PageHeaderData(this, null) }
}

fun SportsViewModel.setHeader(headerData: HeaderSnippetData?) {
    this.headerData.value = headerData
}

fun SportsViewModel.handleItemClick(itemData: UniversalRvData) {
    // Only ImageTextSnippetDataType33 items are expected here; any other item type throws
    // ClassCastException.
    val clickAction = (itemData as ImageTextSnippetDataType33).clickAction
    handleClick(clickAction?.actionData)
}

fun SportsViewModel.publishList(list: List<UniversalRvData>) {
    universalListUpdateEvent.value = null
    curatedListRvLd.value = list
    nitroOverlayLd.value = getNitroOverlayData(0)
}

suspend fun SportsViewModel.dummySuccessDelayed(responseData: SportsData) {
    // The 500 ms delay suspends, so a cancelled scope never reaches doOnSuccess.
    delay(500)
    doOnSuccess(responseData)
}

/**
 * The element is keyed as CoroutineExceptionHandler, so uncaught coroutine exceptions are reported
 * first and then shown through the error state.
 */
class SportsViewModelErrorHandler(val model: SportsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        model.doOnErrorMain()
    }
}
