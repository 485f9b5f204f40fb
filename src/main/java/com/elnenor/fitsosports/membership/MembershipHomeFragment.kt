/*
 * Hosts a membership page made of a snippet list, a collapsing header image, an overlay and
 * several buttons, all fed by view-model LiveData. Once the stub layout inflates, observers push
 * items and visibility into the views. After each list update, a posted action measures the
 * laid-out rows to set topSpacing and scrollRange. The scroll listener builds up scrollOffset, and
 * the offset listener turns scrollOffset/scrollRange into the status bar style, overlay alpha,
 * back button colour and image frame height. Event-bus observers are added in onResume and removed
 * in onPause, and each one refetches the data.
 */
package com.elnenor.fitsosports.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.helper.FooterSpacingHelper
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration
import app.event.Event
import app.event.EventBus
import events.PageRefreshEventKey
import events.PrimaryEventKey
import events.SecondaryEventKey
import kotlinx.android.synthetic.main.layout_membership_home.*
import navigation.BackPressHandler
import shared.SharedResources

class MembershipHomeFragment :
    LazyStubFragment(), ClickActionHandler, BackPressHandler {
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    /**
     * Vertical scroll in pixels, summed from onScrolled deltas rather than read from the list, and
     * kept within 0..topSpacing.
     */
    var scrollOffset: Float = 0.0F
    /**
     * Top of the list's second row, set by MembershipRecyclerLaidOutAction; it caps scrollOffset
     * and is the base height of the image frame.
     */
    var topSpacing: Float = 0.0F
    /**
     * Scroll distance over which the header goes from expanded to collapsed; it stays 0 until the
     * first layout pass, so scrollFraction returns 0 until then.
     */
    var scrollRange: Float = 0.0F
    var buttonData: ButtonData? = null
    /**
     * Applied while scrollOffset is at or below scrollRange; collapsedStatusBar is used once it
     * passes. LIGHT calls setLightStatusBar, DARK clears it.
     */
    var defaultStatusBar = CurrentStatusBar.DARK
    var collapsedStatusBar = CurrentStatusBar.LIGHT
    /**
     * Kept as fields so that onPause removes the same instances that onResume added.
     */
    val primaryEventObserver = Observer<Event> {
        viewModel.fetchInitialData()
    }
    val secondaryEventObserver = Observer<Event> {
        viewModel.fetchInitialData()
    }

    enum class CurrentStatusBar {
        LIGHT, DARK
    }

    /**
     * Renderers are bound to the view model, so creating the adapter also creates the view model.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(SnippetViewRendererFactory.createRenderers(viewModel))
    }

    val whiteColor = AppResources.getColor(R.color.sushi_white)
    val blackColor = AppResources.getColor(R.color.sushi_black)

    /**
     * Built on first access and needs an attached activity, because requireActivity throws
     * otherwise. It wires the API service into the fetcher, copies the launch parameters, and
     * routes popup actions back through this fragment's handleClickActionEvent.
     */
    val viewModel by lazy {
        val api = ApiClient.create(MembershipApiService::class.java)
        val dataFetcher = MembershipDataFetcher(api)

        // A missing "extra_params" argument, or one that is not a HashMap<String, Any>, gives an
        // empty map; otherwise the entries are copied into a new map.
        val extraParams = HashMap(
            (arguments?.getSerializable("extra_params") as? HashMap<String, Any> ?: HashMap())
                .map { Pair(it.key, it.value) }
                .toMap()
        )

        val interactionProvider = SnippetInteractionProvider(
            requireActivity(),
            "key_garrania_interaction_source_sports",
            popupDataHandlers = PopupDataHandlers(
                ActionDataPopupDataHandlerImpl(
                    { actionItemData: ActionItemData? -> handleClickActionEvent(actionItemData?.actionData) },
                    { true }
                )
            )
        )

        MembershipHomeViewModel.Factory(
            dataFetcher,
            extraParams,
            interactionProvider
        ).create(MembershipHomeViewModel::class.java)
    }

    /**
     * Both arguments are ignored, and every value comes from fragment state. Past scrollRange it
     * applies the collapsed status bar, shows the overlay and turns the back button black;
     * otherwise it applies the default style, hides the page title and turns the button white. The
     * alpha and colour lines that follow then override the branch colour. Example: scrollRange 200
     * and scrollOffset 50 give fraction 0.25, overlay alpha 0.25, and a back button 25% of the way
     * from white to black.
     */
    var appBarLayoutOffsetChangedListener: (height: Int, verticalOffset: Int) -> Unit =
            { _, _ ->
                if (scrollOffset > scrollRange) {
                    val statusBarColor = collapsedStatusBar
                    activity?.let {
                        if(statusBarColor == CurrentStatusBar.LIGHT) {
                            StatusBarUtils.setLightStatusBar(it)
                        } else {
                            StatusBarUtils.clearLightStatusBar(it)
                        }
                    }
                    overlay_view.visibility = View.VISIBLE
                    back_button.setTextColor(blackColor)
                } else {
                    val statusBarColor = defaultStatusBar
                    activity?.let {
                        if(statusBarColor == CurrentStatusBar.LIGHT) {
                            StatusBarUtils.setLightStatusBar(it)
                        } else {
                            StatusBarUtils.clearLightStatusBar(it)
                        }
                    }
                    view?.findViewById<ZTextView>(R.id.page_title)?.visibility = View.INVISIBLE
                    back_button.setTextColor(whiteColor)
                }
                overlay_view.alpha = interpolate(0, 1)
                back_button.setTextColor(
                    ColorUtils.blendARGB(
                        whiteColor, blackColor, scrollFraction()
                    )
                )
                updateImageFrameHeight(this)
            }

    // How far the header has collapsed, from 0 (expanded) to 1 (collapsed)
    fun scrollFraction(): Float {
        return when {
            // A range of 0.01 or less means layout has not been measured yet, so this returns 0
            // instead of dividing by about zero. Example: offset 150 over range 300 gives 0.5.
            scrollRange <= 0.01f -> 0f
            scrollOffset > scrollRange -> 1f
            else -> scrollOffset / scrollRange
        }
    }

    /**
     * Linear blend from startValue at fraction 0 to endValue at fraction 1; interpolate(100, 0) at
     * fraction 0.25 gives 75.
     */
    fun interpolate(startValue: Int, endValue: Int): Float {
        val fraction = scrollFraction()
        return (1 - fraction) * startValue + fraction * endValue
    }

    override fun onBackPressed(): Boolean {
        // Sends the dismiss tracking event before returning true to the back-press handling.
        trackPageDismiss()
        return true
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the stub's view is destroyed.
     */
    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        viewModel.curatedListRvLd.observe(viewLifecycleOwner) {
            adapter.replaceItems(it)
            // Posted so that the measurement runs after the RecyclerView has laid out the new
            // items and the child tops are real.
            recyclerView.post {
                MembershipRecyclerLaidOutAction(this).invoke(recyclerView)
            }
        }
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner) {
            (nitroOverlay as? com.elnenor.uikit.overlay.NitroOverlay<com.elnenor.uikit.overlay.NitroOverlayData>)?.setItem(it)
        }
        viewModel.bottomButtonData.observe(viewLifecycleOwner) {
            bottom_button?.setData(it)
            // A null button data hides the bottom button; any value shows it.
            bottom_button?.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        viewModel.trackingLd.observe(viewLifecycleOwner) {
        }
        viewModel.emptyViewLD.observe(viewLifecycleOwner) {
            empty_view.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        // Sends the location request data back to the calling activity with RESULT_OK and closes
        // it.
        viewModel.changeLocation.observe(viewLifecycleOwner) { locationRequestData ->
            val intent = Intent().apply {
                putExtra("LOCATION_REQUEST_DATA", locationRequestData)
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
        viewModel.floatingButtonLD.observe(viewLifecycleOwner) {
            floating_button.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        viewModel.fetchInitialData()

        // Tapping the overlay retries the initial fetch.
        nitroOverlay?.setOverlayClickInterface { _ ->
            viewModel.fetchInitialData()
        }
        recyclerView.adapter = adapter
        // Each adapter item that implements SpanLayoutConfig chooses its own span; any other item
        // gives null.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = object : SpanLayoutConfigProvider {
                    override fun getSpanLayoutConfig(position: Int): SpanLayoutConfig? {
                        return adapter.getItem(position) as? SpanLayoutConfig
                    }
                }
            ).apply {
            isMeasurementCacheEnabled = true
        }
        // Adds spacing between snippets from the home spacing rules, using the extra spacing
        // dimension and a footer helper over the same adapter.
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    FooterSpacingHelper(adapter),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            )
        )

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Tracking continues while the offset is at or below topSpacing, and the cap keeps
                // it there. Example: topSpacing 300, offset 280, dy 40 gives 320, capped to 300; a
                // later dy of -50 still passes and gives 250. Negative totals are clamped to 0.
                if(scrollOffset <= topSpacing) {
                    scrollOffset += dy
                    scrollOffset = scrollOffset.coerceAtLeast(0f)
                    if(scrollOffset > topSpacing) {
                        scrollOffset = topSpacing
                    }
                    appBarLayoutOffsetChangedListener.invoke(0, 0)
                }
            }
        })
        bottom_button?.interaction = viewModel
        // Default inset handling runs first, then the top system inset is zeroed in the insets
        // this listener returns.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val defaultInsets = v.onApplyWindowInsets(insets)
            defaultInsets.replaceSystemWindowInsets(
                defaultInsets.systemWindowInsetLeft,
                0,
                defaultInsets.systemWindowInsetRight,
                defaultInsets.systemWindowInsetBottom
            )
        }
        // Each overlay change reapplies the list's top padding, posted so the collapsed container
        // has been measured.
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner) {
            collapsed_state_container.post {
                MembershipHeaderPaddingAction(this).invoke()
            }
        }
        back_button.setOnClickListener {
            // Finishes the host activity directly, without the dismiss tracking that onBackPressed
            // sends.
            activity?.finish()
        }
        floating_button.setOnClickListener {
            val clickAction = viewModel.floatingButtonLD.value?.clickAction
            // A "scroll_down" action scrolls the list and hides the button; any other action goes to
            // the view model with its own action type.
            if (clickAction?.actionType == "scroll_down") {
                recyclerView.smoothScrollToPosition(recyclerView.childCount)
                floating_button.visibility = View.GONE
            } else {
                viewModel.handleClickActionEvent(clickAction, SnippetClickHandlerData(actionType = clickAction?.actionType))
            }
        }

    }

    override fun getStubLayoutId(): Int {
        return R.layout.layout_membership_home
    }

    override fun handleClickActionEvent(source: Any?, actionData: SnippetClickHandlerData?) {
        viewModel.handleClickActionEvent(source, actionData)
    }

    companion object {
        /**
         * Image frame height is topSpacing plus an extra that shrinks from size_100 to 0 as the
         * header collapses. Example: topSpacing 300, size_100 resolving to 100px and fraction 0.5
         * give 350. It is called from the offset listener and from the layout action.
         */
        internal fun updateImageFrameHeight(fragment: MembershipHomeFragment) {
            val additionalTop =
                fragment.interpolate(AppResources.getDimensionPixelOffset(R.dimen.size_100), 0)
            fragment.image_frame.layoutParams
                ?.apply { height = (fragment.topSpacing + additionalTop).toInt() }
                ?.let { fragment.image_frame.layoutParams = it }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a successful result for this request code, hides the empty view, refetches, and
        // broadcasts a page refresh to other listeners.
        if(requestCode == 10020 && resultCode == Activity.RESULT_OK) {
            empty_view.visibility = View.GONE
            viewModel.fetchInitialData()
            EventBus.dispatch(Event(PageRefreshEventKey))
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so bus events trigger a refetch only while the fragment is
        // resumed.
        with(EventBus) {
            removeObserver(PrimaryEventKey(), primaryEventObserver)
            removeObserver(SecondaryEventKey(), secondaryEventObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        with(EventBus) {
            addObserver(PrimaryEventKey(), primaryEventObserver)
            addObserver(SecondaryEventKey(), secondaryEventObserver)
        }
    }

    fun trackPageDismiss() {
        // Reports the latest tracking value; nothing is sent when there is no cached model.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(viewModel.trackingLd.value, "page_dismiss")
    }
}
