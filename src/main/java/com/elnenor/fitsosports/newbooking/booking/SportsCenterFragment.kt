/*
 * Builds the sports-center page on top of SportsFragment by supplying a stub layout, a state
 * source and a view model whose repository wraps an API client. It also supplies an interaction
 * provider that edits the bottom button list and expands or collapses runs of adapter items around
 * a collapsible button. After the stub is inflated, it registers an offset listener on the header
 * AppBarLayout and sets the collapsing toolbar's minimum height from the collapsed container's
 * measured height. applyCollapsedStyle and applyExpandedStyle switch the status bar, overlay, icon
 * colours and title between two looks. Views found through findViewCached are kept in viewCache
 * until onDestroyView clears it.
 */
package com.elnenor.fitsosports.newbooking.booking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingDetail.view.AppBarOffsetListener
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.membership.MembershipInsetsListener
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.doOnLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.sports.api.SportsApi
import app.sports.api.SportsServiceHolder
import sportsdata.SportsRepository
import statesource.SportsCenterStateSource
import app.event.EventType

open class SportsCenterFragment : SportsFragment() {

    /**
     * Runs after the parent has inflated the stub, so the header views can be found through
     * findViewCached here.
     */
    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        super.onStubInflated(view, savedInstanceState)
        (findViewCached(R.id.header_root) as AppBarLayout).addOnOffsetChangedListener(offsetChangedListener)

        with(view.findViewById<View>(R.id.collapsed_state_container)) {
            // Inside with, view still means this method's parameter, so the insets listener goes
            // on the inflated stub root and is handed the collapsed container.
            view.setOnApplyWindowInsetsListener(MembershipInsetsListener(this))
            // The collapsed toolbar must stay tall enough to show the collapsed state container
            doOnLayout {
                (findViewCached(R.id.headerAppBarLayout) as CollapsingToolbarLayout)
                    .minimumHeight = (this.height +
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
            }
        }
    }

    /**
     * Maps a view id to a view found in the current view hierarchy. It is only valid until the
     * view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Builds a new factory on each call and calls its create directly rather than going through a
     * ViewModelProvider.
     */
    override fun getSportsViewModel(): SportsViewModel {
        val viewModelFactory = SportsViewModel.ViewModelFactory(
            SportsRepository(
                SportsServiceHolder(
                    ApiClient.create(
                        SportsApi::class.java
                    )
                )
            ),
            SportsPageType.SPORTS_CENTER_PAGE,
            getExtraParams(),
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_sports",
                SportsPageType.SPORTS_CENTER_PAGE.name,
                PopupDataHandlers(
                    ActionDataPopupDataHandlerImpl(dismissAction = { actionItemData ->
                        viewModel.handleClickActionEvent(actionItemData, SnippetClickHandlerData(suppressActionListeners = true))
                    })
                )
            ) {
                // Replaces the footer button whose id equals data.buttonId and keeps it at the
                // same position. With no button list or no matching id, it returns without
                // touching the value. With no footer data, newData is null and null is assigned.
                override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
                    val oldData = viewModel.bottomButtonData.value
                    val newData = oldData?.let { footerData ->
                        val items = footerData.buttonItems?.buttonList?.toList() ?: return
                        // indexOfFirst gives -1 when nothing matches. takeIf turns that into null,
                        // so the elvis operator returns.
                        val index = items.indexOfFirst { it.id == data.buttonId }.takeIf { it != -1 } ?: return
                        footerData.buttonItems?.let { buttonItem ->
                            val tmp = footerData.buttonItems?.buttonList?.toMutableList() ?: mutableListOf()
                            // When buttonData is null, the list is written back unchanged as a
                            // copy.
                            data.buttonData?.let {
                                // The new button takes the replaced button's id so that later
                                // events carrying the same buttonId still find it.
                                it.id = data.buttonId
                                tmp.removeAt(index)
                                tmp.add(index, it)
                            }
                            buttonItem.buttonList = ArrayList(tmp)
                        }
                        // The same footer object, mutated in place, is set back as the value
                        // below.
                        footerData
                    }

                    viewModel.bottomButtonData.value = newData
                }

                // Toggles the rows belonging to one snippet identifier. The view model says
                // whether that group is expanded and supplies the item ranges.
                override fun onCollapsibleItemClicked(
                    data: ZCollapsibleButtonRendererData?
                ) {
                    super.onCollapsibleItemClicked(data)
                    data?.clickAction?.snippetIdentifier?.let { identifier ->
                        if (viewModel.isExpanded(identifier)) {
                            viewModel.getCollapsedData(identifier)?.let { collapsedItemRange ->
                                val startPos = adapter.items.indexOf(collapsedItemRange[collapsedItemRange.size - 1])
                                val zCollapsibleButtonRendererData = adapter.items.firstOrNull {
                                    it is ZCollapsibleButtonRendererData && it.clickAction.snippetIdentifier == identifier
                                } as? ZCollapsibleButtonRendererData
                                // The flag is flipped before notifyItemChanged so the rebound row
                                // shows the new state.
                                zCollapsibleButtonRendererData?.isExpanded = false

                                zCollapsibleButtonRendererData?.let { updatedItem ->
                                    adapter.notifyItemChanged(adapter.items.indexOf(updatedItem))
                                    val endPos = adapter.items.indexOf(zCollapsibleButtonRendererData)
                                    // For example, with the last collapsed item at 3 and the
                                    // button at 7, count is 7-3-1 = 3, which removes positions 4,
                                    // 5 and 6.
                                    val count = endPos - startPos - 1
                                    adapter.removeItemRange(start = startPos + 1, count = count)
                                }
                            }
                        } else {
                            // Expanding hands the whole expanded range to insertItems, using the
                            // button's current index as the position.
                            viewModel.getExpandedData(identifier)?.let { expandItemRange ->
                                val zCollapsibleButtonRendererData = adapter.items.firstOrNull {
                                    it is ZCollapsibleButtonRendererData && it.clickAction.snippetIdentifier == identifier
                                } as? ZCollapsibleButtonRendererData
                                zCollapsibleButtonRendererData?.isExpanded = true

                                zCollapsibleButtonRendererData?.let { updatedItem ->
                                    adapter.notifyItemChanged(adapter.items.indexOf(updatedItem))
                                    val endPos = adapter.items.indexOf(zCollapsibleButtonRendererData)
                                    adapter.insertItems(expandItemRange, endPos)
                                }
                            }
                        }
                    }
                }
            }
        )

        return viewModelFactory.create(SportsViewModel::class.java)
    }

    override val stateSource: EventType get() = SportsCenterStateSource

    /**
     * A miss is not cached. It returns null when the fragment has no view yet or the id is absent,
     * so a later call looks again.
     */
    fun findViewCached(viewId: Int): View? {
        var foundView = viewCache[viewId]
        if (foundView == null) {
            foundView = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = foundView
        }
        return foundView
    }

    override fun getStubLayoutId(): Int = R.layout.layout_sports_center_fragment

    /**
     * Only the fields below are read in this file. currentStatusBar records which style was last
     * applied.
     */
    var isExpanded = true
    var currentStatusBar: CurrentStatusBar? = null
    /**
     * Because these are vars, reassigning them changes which status bar each style applies.
     */
    var darkStatusBar = CurrentStatusBar.DARK
    var lightStatusBar = CurrentStatusBar.LIGHT
    var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = AppBarOffsetListener(
        this
    )

    /**
     * A missing header view makes the cast throw, so this is only usable while the view exists.
     */
    fun getHeaderContainer(): ViewGroup {
        return findViewCached(R.id.headerAppBarLayout) as CollapsingToolbarLayout
    }

    /**
     * Gives the header its collapsed look: light status bar, visible overlay, black back arrow and
     * icons, and a visible title.
     */
    open fun applyCollapsedStyle() {
        galleryView?.onTouchDown()
            currentStatusBar = lightStatusBar
            currentStatusBar?.run {
                activity?.let {
                    // The branch follows whatever lightStatusBar currently holds, not always
                    // LIGHT.
                    if (this == CurrentStatusBar.LIGHT) {
                        StatusBarUtils.setLightStatusBar(it)
                    } else StatusBarUtils.clearLightStatusBar(it)
                }
            }
            findViewCached(R.id.overlay_view)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.back_arrow)?.setTextColor(AppResources.getColor(R.color.sushi_black))
            // getChildAt returns null outside the child range, and the safe cast skips null and
            // non-icon children.
            for (index in 0..(findViewCached(R.id.right_action_container) as LinearLayout).childCount) {
                ((findViewCached(R.id.right_action_container) as LinearLayout).getChildAt(index) as? ZIconFontTextView)
                    ?.setTextColor(AppResources.getColor(R.color.sushi_black))
            }

            // The title is shown here, while the expanded style only makes it invisible, so it
            // keeps its layout space.
            view?.findViewById<ZTextView>(R.id.page_title)?.isGone = false
    }

    /**
     * Mirror of applyCollapsedStyle: dark status bar, hidden overlay, and white back arrow and
     * icons.
     */
    open fun applyExpandedStyle() {
        galleryView?.onTouchUp()
            currentStatusBar = darkStatusBar
            currentStatusBar?.run {
                activity?.let {
                    if (this == CurrentStatusBar.LIGHT) {
                        StatusBarUtils.setLightStatusBar(it)
                    } else
                        StatusBarUtils.clearLightStatusBar(it)
                }
            }
            findViewCached(R.id.overlay_view)!!.visibility = View.GONE
            view?.findViewById<TextView>(R.id.back_arrow)
                ?.setTextColor(AppResources.getColor(R.color.sushi_white))
            for (index in 0..(findViewCached(R.id.right_action_container) as LinearLayout).childCount) {
                ((findViewCached(R.id.right_action_container) as LinearLayout).getChildAt(index) as? ZIconFontTextView)
                    ?.setTextColor(AppResources.getColor(R.color.sushi_white))
            }
            // Invisible rather than gone, so the toolbar layout does not shift when the title
            // hides.
            view?.findViewById<ZTextView>(R.id.page_title)?.isInvisible = true
    }

    companion object {
    }

    enum class CurrentStatusBar {
        LIGHT,
        DARK
    }

    /**
     * Empties the id-to-view map so later lookups search the current hierarchy again.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clears the cache after super so views from the destroyed hierarchy are not returned once a
     * new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
