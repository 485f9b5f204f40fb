/*
 * Shows the user's memberships in a grid RecyclerView driven by MembershipListVM. onCreate builds
 * a MembershipListRepo from the intent's PARAMS extra, gets the view model through its factory,
 * and sets up the adapter, layout and spacing. It then attaches an observer to six view-model
 * LiveData values before asking for data. An overlay click and a pull-to-refresh both go to
 * MembershipOverlayListener, and a separate event-bus observer for COUNT_DECREASE_EVENT is added
 * in onStart and removed in onDestroy.
 */
package com.elnenor.fitsosports.userMembership.view

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.userMembership.repo.MembershipListRepo
import com.elnenor.fitsosports.userMembership.repo.MembershipService
import com.elnenor.fitsosports.userMembership.viewModel.MembershipListVM
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.organisms.snippets.helper.FirstAndLastItemSpacingHelper
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration
import app.event.Event
import app.event.EventBus
import interaction.InteractionEvents
import membership.ui.MembershipObserver
import membership.ui.MembershipOverlayListener
import membershiplist.MembershipSpanSizeProvider
import shared.SharedResources
import tracking.PageEvent

class MembershipListActivity : AppCompatActivity() {
    /**
     * This is a plain findViewById lookup with no caching, and it returns null when the id is not
     * in the layout.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * One instance is built in init, so the object removed in onDestroy is the same one added in
     * onStart.
     */
    private val lifecycleObserver: Observer<Event>
    @JvmField
    var loaded: Boolean = false
    /**
     * These three are assigned in onCreate, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    lateinit var adapter: UniversalAdapter
    lateinit var viewModel: MembershipListVM

    /**
     * Runs at construction, before onCreate, so the bus observer already exists when onStart
     * registers it.
     */
    init {
        // The cast to Observer<Event> is unchecked because of type erasure, so a type mismatch
        // would only show up when the observer is called.
        @Suppress("UNCHECKED_CAST")
        lifecycleObserver = MembershipObserver(this, 6) as Observer<Event>
        loaded = false
    }

    companion object

    /**
     * This needs viewModel, so it can only be called after onCreate has assigned it.
     */
    fun fetchData() {
        viewModel.getDataFromServer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracks page_dismiss with the current tracking value. The call is skipped when
        // cachedModel is null or returns no analytics, and a null tracking value is passed on as
        // null.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen((viewModel.trackingData.value as PageEvent?), "page_dismiss")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_membership_list)

        // The safe cast yields null when the PARAMS extra is missing or is not a HashMap, and the
        // repo then sends an empty query map.
        val repository =
            MembershipListRepo(
                ApiClient.create(MembershipService::class.java),
                intent?.extras?.getSerializable("PARAMS") as? HashMap<String, Any>
            )

        val interactionProvider = object : SnippetInteractionProvider(this, "key_garrania_interaction_source_booking") {}
        // ViewModelProvider returns the existing MembershipListVM after recreation, so the new
        // repository and interaction provider are used only when no view model exists yet.
        viewModel =
            ViewModelProvider(
                this,
                MembershipListVM.ViewModelFactory(
                    repository,
                    interactionProvider
                )
            ).get(
                MembershipListVM::class.java
            )
        nitroOverlay = findViewById<View>(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>

        // The adapter must exist before the spacing decoration below, because the decoration reads
        // it to place the first and last items.
        adapter =
            SnippetViewRendererFactory.createRenderers(viewModel).let {
                UniversalAdapter(
                    it
                )
            }

        val layoutManager =
            SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigProvider = MembershipSpanSizeProvider(this)).apply {
                // The grid releases its child views to the shared pool when the RecyclerView is
                // detached from the window.
                recycleChildrenOnDetach = true
            }
        findViewById<RecyclerView>(R.id.rcv_membership).layoutManager = layoutManager

        findViewById<RecyclerView>(R.id.rcv_membership)
            .addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationExtensionProvider(
                        FirstAndLastItemSpacingHelper(
                            adapter
                        ), AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), adapter
                    )
                )
            )

        findViewById<RecyclerView>(R.id.rcv_membership).adapter = adapter
        // The overlay listener and the refresh listener share one class and are told apart only by
        // the int passed, 0 or 1.
        findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).setOverlayClickInterface(
            MembershipOverlayListener(
                this,
                0
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(
            MembershipOverlayListener(
                this,
                1
            )
        )

        // Each LiveData gets its own MembershipObserver with an index from 0 to 5, and index 6 is
        // taken by the bus observer. These observers are tied to this activity's lifecycle and are
        // removed when it is destroyed.
        viewModel.trackingData.observe(this, MembershipObserver(this, 0))
        viewModel.headerData.observe(this, MembershipObserver(this, 1))
        viewModel.footerData.observe(this, MembershipObserver(this, 2))
        viewModel.membershipData.observe(this, MembershipObserver(this, 3))
        viewModel.emptyViewLD.observe(this, MembershipObserver(this, 4))
        viewModel.nitroOverlayLd.observe(this, MembershipObserver(this, 5))
        // Runs on every onCreate, so a recreated activity asks for data again even when the view
        // model has survived.
        fetchData()

        AnalyticsTracker.logPageView("my_membership", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal happens only here, while onStart adds the observer on each start, so it stays
        // registered while the activity is stopped.
        EventBus.removeObserver(InteractionEvents.COUNT_DECREASE_EVENT, lifecycleObserver)
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(InteractionEvents.COUNT_DECREASE_EVENT, lifecycleObserver)
    }
}
