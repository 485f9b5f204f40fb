/*
 * Sets up a page of UI snippets once its lazy stub inflates. It binds a recycler view to one
 * adapter built from the subclass's view model and subscribes observers to that view model's live
 * data streams. It also starts a coroutine that applies accordion actions from the view model's
 * channel to the adapter. Lifecycle callbacks pass STARTED and RESUMED to adapter items that
 * listen for lifecycle state, and register an event bus observer in onStart. onDestroyView removes
 * that observer and cancels the accordion job. Extra parameters are stored in the fragment
 * arguments as a serializable map under "extra_params": attachExtraParams writes it and
 * getExtraParams reads it.
 */
package com.elnenor.fitsosports.newbooking.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.repository.PageHeaderData
import com.elnenor.fitsosports.kidsSports.PageSuccessTracker
import com.elnenor.uikit.BaseAnimControllerImpl
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetItemDecorRules
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.LifecycleStateListenerData
import data.ConfigurableSpacingDecoration
import app.event.Event
import app.event.EventBus
import app.event.EventType
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.overlay.GarraniaLoadMoreProvider

abstract class SportsFragment :
    LazyStubFragment(),
    CoroutineScope,
    ClickActionHandler {
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope or its siblings, and
     * Dispatchers.Main runs launched work on the main thread, where touching the adapter is
     * allowed.
     */
    private val scopeContext = SupervisorJob() + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Built on first access, so getSportsViewModel must be callable whenever viewModel is first read.
     */
    val viewModel: SportsViewModel by lazy { getSportsViewModel() }

    abstract fun getSportsViewModel(): SportsViewModel

    /**
     * This is evaluated separately from viewModel, so it holds the result of its own call to
     * getSportsViewModel.
     */
    val snippetInteractionProvider by lazy { getSportsViewModel() }

    /**
     * Looked up from the current view on each read, so it is null while no view exists.
     */
    val nitroOverlay: NitroOverlay<NitroOverlayData>?
        get() = view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitroOverlay)

    /**
     * Like nitroOverlay, this is looked up again from the current view on each read and is null
     * while no view exists.
     */
    val bottomButton: ZFooterSnippetType2?
        get() = view?.findViewById<ZFooterSnippetType2>(R.id.bottom_button)

    /**
     * Holds the accordion loop from onStubInflated so the loop can be cancelled before a new one
     * starts and again in onDestroyView.
     */
    private var accordionActionJob: Job? = null

    val animController = BaseAnimControllerImpl()

    /**
     * The observer is added and removed under this event type, so it must return the same value in
     * onStart and in onDestroyView.
     */
    abstract val stateSource: EventType

    var pageHeader: PageHeaderData? = null

    @Suppress("UNCHECKED_CAST")
    private val observer: Observer<Event> = SportsFragmentObserver(this, 0) as Observer<Event>

    var galleryView: CarouselGalleryView? = null

    /**
     * Built on first access from renderers that take viewModel, so the first read also creates
     * viewModel. The load more listener is attached only once, here.
     */
    val adapter by lazy {
        UniversalAdapter(
            SnippetViewRendererFactory.createRenderers(viewModel)
        ).apply {
            setLoadMoreListener(GarraniaLoadMoreProvider(viewModel))
        }
    }

    override fun onStubInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // The span lookup gets this fragment, and item prefetch is turned on for the grid.
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            context = requireContext(),
            spanSizeLookUp =
            SportsSpanItemProvider(this@SportsFragment)
        ).apply {
            isItemPrefetchEnabled = true
        }
        recyclerView.layoutManager = layoutManager
        // Spacing between items follows rules drawn from the same adapter the list shows.
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    spacingHelper = SnippetItemDecorRules(adapter),
                    spacing =
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter = adapter
                )
            )
        )
        // Each stream gets its own SportsFragmentObserver, told apart by the second argument. They
        // are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.curatedListRvLd.observe(viewLifecycleOwner, SportsFragmentObserver(this, 1))
        viewModel.loadMoreError.observe(viewLifecycleOwner, SportsFragmentObserver(this, 2))
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, SportsFragmentObserver(this, 3))
        viewModel.bottomButtonData.observe(viewLifecycleOwner, SportsFragmentObserver(this, 4))
        viewModel.pageHeaderData.observe(viewLifecycleOwner, SportsFragmentObserver(this, 5))
        viewModel.headerData.observe(viewLifecycleOwner, SportsFragmentObserver(this, 6))
        viewModel.universalListUpdateEvent.observe(viewLifecycleOwner, SportsFragmentObserver(this, 7))
        viewModel.trackingLd.observe(viewLifecycleOwner, PageSuccessTracker.PAGE_SUCCESS_FOR_SPORTS)

        // The empty handler swallows any failure from this loop instead of crashing; the loop runs
        // until the channel closes or the view is destroyed.
        accordionActionJob?.cancel()
        accordionActionJob = launch(CoroutineExceptionHandler { _, _ -> }) {
            // Iterating the channel suspends until the next element arrives, so actions reach the
            // adapter one at a time, in the order they were sent.
            for (actionData in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(actionData, adapter)
            }
        }

        // The observers are registered first, so whatever this fetch publishes reaches them.
        fetchInitialData()

        // Tapping the overlay runs the initial fetch again. If no overlay is found in the view, no
        // retry listener is set.
        nitroOverlay?.setOverlayClickInterface {
            fetchInitialData()
        }

        // requireView throws if the view is gone. The recycler view is looked up again and typed
        // as ZTouchInterceptRecyclerView here.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    // Every scroll event is passed to the anim controller with the adapter.
                    animController.onScrollBaseAnimCallback(
                        recyclerView,
                        null,
                        adapter,
                        0.2f
                    )
                }
            })

        bottomButton?.interaction = viewModel

        this.view?.findViewById<ZIconFontTextView>(R.id.back_arrow)
            ?.setOnClickListener(ClickDispatcher(this))
    }

    protected fun fetchInitialData() {
        viewModel.fetchInitialData()
    }

    /**
     * Returns the map from the arguments, or a new empty map if there is none. A numeric String
     * "sport_id" becomes an Int, for example "12" becomes 12.
     */
    open fun getExtraParams(): HashMap<String, Any> {
        var params: HashMap<String, Any>? = arguments?.getSerializable("extra_params") as? HashMap<String, Any>

        if (params == null) {
            params = HashMap()
        }

        var mainCategoryValue = params["sport_id"]
        if (mainCategoryValue is String) {
            try {
                // A non-numeric or out-of-range string, such as "abc" or "99999999999", throws
                // here and is kept as the original String.
                mainCategoryValue = Integer.parseInt(mainCategoryValue)
            } catch (e: NumberFormatException) {
            }
        }

        // When "sport_id" is missing, the key is not added.
        if (mainCategoryValue != null) {
            params["sport_id"] = mainCategoryValue
        }

        return params
    }

    override fun handleClickActionEvent(
        action: Any?,
        data: SnippetClickHandlerData?
    ) {
        viewModel.handleClickActionEvent(action, data)
    }

    /**
     * The state is sent as a change payload to each item that listens for it. For example, items
     * [A, L, B, L] with L listening give positions 1 and 3. A null adapter does nothing.
     */
    open fun dispatchLifecycleState(
        adapter: UniversalAdapter?,
        state: Lifecycle.State
    ) {
        // Positions of the items that listen to lifecycle state changes
        val listenerPositions = adapter?.items?.mapIndexed { index, item ->
            if (item is LifecycleStateListenerData) index else null
        }?.filterNotNull()
        listenerPositions?.forEach { index ->
            adapter?.notifyItemChanged(index, state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        accordionActionJob?.cancel()
        accordionActionJob = null
        // Pairs with the addObserver in onStart; the same observer instance must be removed.
        EventBus.removeObserver(stateSource, observer)
    }

    override fun onStart() {
        super.onStart()
        // If nothing has read the adapter yet, this call builds it.
        dispatchLifecycleState(adapter, Lifecycle.State.STARTED)
        EventBus.addObserver(stateSource, observer)
    }

    override fun onResume() {
        super.onResume()
        dispatchLifecycleState(adapter, Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * Replaces any arguments already on the fragment with a new Bundle that holds only this
         * map under the key getExtraParams reads.
         */
        fun attachExtraParams(
            fragment: Fragment,
            extraParams: HashMap<String, Any>
        ) {
            val args = Bundle()
            args.putSerializable("extra_params", extraParams)
            fragment.arguments = args
        }
    }
}
