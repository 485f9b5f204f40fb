/*
 * Hosts the membership detail screen. onCreate reads a parameter map from the intent, builds a
 * repository and a view model with snippet interaction handlers, binds a UniversalAdapter to a
 * span-configured grid RecyclerView, and starts the detail fetch. Data flows back from the view
 * model in two ways: through five LiveData streams, each observed by a
 * MembershipDetailActivityCallback with its own index, and through a channel of accordion actions
 * that are applied to the adapter. Helpers such as AdapterItemProvider, HeaderFadeScrollListener
 * and SnippetActionListener read the public adapter and scroll fields, so onCreate must assign
 * those fields before the helpers run. Coroutines and the event bus observer are released in
 * onDestroy.
 */
package com.elnenor.fitsosports.membershipDetail.view

import android.view.View
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import api.ApiClient
import app.event.Event
import app.event.EventBus
import app.ui.callbacks.ClickDispatcher
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.R
import shared.SharedResources
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.membershipDetail.repo.MembershipDetailRepo
import com.elnenor.fitsosports.membershipDetail.repo.MembershipService
import com.elnenor.fitsosports.membershipDetail.viewModel.MembershipDetailVM
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.helper.TextSnippetSpacingHelper
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults
import data.ConfigurableSpacingDecoration
import events.MembershipResultEvent
import kotlinx.android.synthetic.main.activity_membership_detail.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MembershipDetailActivity : BaseAppGarraniaActivity(), CoroutineScope {
    /**
     * Delegates to findViewById on each call and stores no result itself.
     */
    fun findCachedView(id: Int): View? = findViewById(id)
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and Main dispatch
     * lets coroutines touch views directly; the whole context is cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main
    companion object {
        /**
         * Intent extra key under which callers pass the parameter HashMap read in onCreate.
         */
        const val PARAMS = "PARAMS"
    }

    /**
     * Assigned in onCreate; any helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: UniversalAdapter
    lateinit var viewModel: MembershipDetailVM
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    /**
     * Stays null when the extra is missing or is not a HashMap, which makes both ids below null.
     */
    private var params: HashMap<String, Any>? = null
    var scrollOffset = 0f
    @JvmField
    var hasScrolled = false
    /**
     * Starts at 1 so the fade ratio never divides by zero. The ratio is offset / height * 6,
     * capped at 1, so with a height of 300 the header is fully opaque after 50 px of scroll.
     */
    var expandedHeight = 1f // The height range for the animation.

    /**
     * Lazy, so it must first be read after onCreate sets params; an earlier read would cache null
     * for good.
     */
    private val userID by lazy { params?.get("user_id") as? String }
    private val productID by lazy { params?.get("product_id") as? String }

    @Suppress("UNCHECKED_CAST")
    private val resultObserver = MembershipDetailActivityCallback(this,5) as androidx.lifecycle.Observer<Event>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5001 with RESULT_OK is forwarded to the result observer, as a
        // MembershipResultEvent.
        if(requestCode == 5001 && resultCode == RESULT_OK) {
            resultObserver.onChanged(Event(MembershipResultEvent))
        }
    }

    override fun onBackPressed() {
        // Tracking runs after the default back handling; if the cached model or its analytics is
        // null, nothing is logged.
        super.onBackPressed()
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(
            viewModel.trackingData.value,
            "page_dismiss"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_membership_detail)
        params = intent?.extras?.get(PARAMS) as? HashMap<String, Any>

        overlay = findViewById(R.id.nitro_overlay)

        val repo =
            MembershipDetailRepo(
                ApiClient.create(MembershipService::class.java)
            )

        val refreshListenerHolder = SnippetActionListener(this)
        // The lambda reads viewModel only when a click arrives, which is why it can be built
        // before viewModel is assigned below.
        val actionPopupDataHandler = ActionDataPopupDataHandlerImpl({ it: ActionItemData? ->
            viewModel.handleClickActionEvent(it, SnippetActionData(isFromNePage = true))
        })


        val interactionProvider =
            object : SnippetInteractionProvider(
                this,
                "key_garrania_interaction_source_booking",
                popupDataHandlers = PopupDataHandlers(
                    actionPopupDataHandler = actionPopupDataHandler,
                    refreshListenerHolder = refreshListenerHolder
                )
            ) {}

        // The factory injects the repository and the interaction provider; ViewModelProvider
        // returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this,

                MembershipDetailVM.ViewModelFactory(
                    repository = repo,
                    snippetInteractionProvider = interactionProvider
                )

        )[
            "",
            MembershipDetailVM::class.java
        ]


        // initialise adapter
        adapter = UniversalAdapter(SnippetViewRendererFactory.createRenderers(viewModel))

        // initialise recycler view layout manager
        rcv_membership_detail.layoutManager =
            SpanLayoutConfigGridLayoutManager(this, spanItemProvider = AdapterItemProvider(this)).apply {
                isItemPrefetchEnabled = true
            }


        // to give the default spacing one item below the other
        val textSnippetSpacingHandler = TextSnippetSpacingHelper(adapter)
        val defaultVerticalSpacing =
            AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
        // Per-item spacing is delegated to HomeSpacingConfigurationExtensionProvider, which is
        // given the adapter, the text spacing helper and the default extra spacing.
        rcv_membership_detail.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    spacingHelper = textSnippetSpacingHandler,
                    spacing = defaultVerticalSpacing,
                    adapter = adapter
                )
            )
        )

        rcv_membership_detail.adapter = adapter
        rcv_membership_detail.addOnScrollListener(HeaderFadeScrollListener(this))


        // Any click on the overlay re-runs the detail fetch.
        nitro_overlay.setOverlayClickInterface(
            com.elnenor.uikit.overlay.OverlayClickInterface { _, _ -> fetchMembershipDetail() }
        )


        launch(CoroutineExceptionHandler { _, _ -> }) {
            // Consumes accordion actions until the channel closes or onDestroy cancels the scope;
            // with the empty handler, a thrown exception ends the loop without crashing the app.
            for (actionData in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(actionData, adapter)
            }
        }


        // Each stream gets its own callback tagged 0 to 4, and observation stops by itself when
        // the lifecycle is destroyed.
        viewModel.trackingData.observe(this,MembershipDetailActivityCallback(this,0))
        viewModel.headerData.observe(this,MembershipDetailActivityCallback(this,1))
        viewModel.footerData.observe(this, MembershipDetailActivityCallback(this,2))
        viewModel.membershipDetail.observe(this, MembershipDetailActivityCallback(this,3))
        viewModel.nitroOverlayLd.observe(this, MembershipDetailActivityCallback(this,4))


        // wire up back button to activity
        back_arrow.setOnClickListener(ClickDispatcher(this))

        //setting background to the title strip
        collapsed_state_container.setBackgroundColor(AppResources.getColor2(R.color.color_transparent))


        collapsed_state_container.setPaddingFromResourcesDefaults(top = R.dimen.size_20, bottom = R.dimen.sushi_spacing_base)

        // Set overlay view's height to match collapsed_state_container
        collapsed_state_container.doOnLayout {
            // Runs after layout so the container's measured height is known; reassigning
            // layoutParams makes the overlay lay out again at that height.
            overlay_view.layoutParams.apply {
                height = collapsed_state_container.height
                overlay_view.layoutParams = this
            }
        }

        fetchMembershipDetail()

        // Falls back to an empty product id when none was passed.
        AnalyticsTracker.logPageView("membership_detail",productID?:"")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in onStart and cancels the SupervisorJob, which also
        // stops the accordion loop.
        EventBus.removeObserver(MembershipResultEvent, resultObserver)
        coroutineContext.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Registered on start and removed in onDestroy.
        EventBus.addObserver(MembershipResultEvent, resultObserver)
    }


    fun fetchMembershipDetail() {
        // Either id may be null when params lacked it; called from onCreate and from an overlay
        // click.
        viewModel.getMembershipDetail(userID, productID)
    }

}
