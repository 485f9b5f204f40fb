/*
 * Shows one booking page (sports, centers, preferred centers or slots) in a bottom sheet, built
 * from a list of snippets. newInstance packs the page type, trial flag and request params into the
 * arguments. onAttach takes the host as the action callback and onCreate reads the page type, and
 * onActivityCreated needs both. That method builds the repository and view model, wires the
 * RecyclerView, footer and swipe refresh, and subscribes the fragment to the view model's
 * LiveData. It then calls loadPageData, which picks the fetch by page type, while views found by
 * id are cached until the view is destroyed.
 */
package com.elnenor.fitsosports.bookingSlots.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiClient
import app.ui.callbacks2.SnippetActionCallback
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.data.SportsData
import com.elnenor.fitsosports.bookingSlots.repository.BookingService
import com.elnenor.fitsosports.bookingSlots.repository.BookingsRepo
import com.elnenor.fitsosports.bookingSlots.viewModel.BookingsGenericViewModel
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.helper.ZImageTextSpacingHelper
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.internal.LinkedTreeMap
import data.ConfigurableSpacingDecoration
import app.overlay.GarraniaLoadMoreProvider

class BookingsGenericFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Arguments are keyed by the strings that onCreate and onActivityCreated read back. The
         * page type is stored by enum name, so loadPageData compares names, not enum values.
         */
        fun newInstance(
            type: BookingFragmentPageType,
            isTrial: Boolean,
            params: HashMap<String, *>?
        ): BookingsGenericFragment {
            val fragment = BookingsGenericFragment()
            val bundle = Bundle()
            bundle.putString("booking_page_type", type.name)
            bundle.putSerializable("PARAMS", params)
            bundle.putBoolean("is_trial", isTrial)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only PREFERRED_CENTERS sets isOutsideBookingFlow to true; the other three keep the false
     * default.
     */
    enum class BookingFragmentPageType(val isOutsideBookingFlow: Boolean = false) {
        SPORTS_PAGE,
        CENTER_PAGE,
        SLOT_PAGE,
        PREFERRED_CENTERS(true)
    }

    /**
     * Read once, on first use. It falls back to true only when there are no arguments at all;
     * arguments that lack the key give false.
     */
    private val isTrial by lazy { arguments?.getBoolean("is_trial") ?: true }
    lateinit var viewModel: BookingsGenericViewModel
    lateinit var adapter: UniversalAdapter
    var bookingPageType: String? = null
    lateinit var callback: SnippetActionCallback
    lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>

    /** Cache of view lookups on this fragment's root view. */
    private val viewCache: MutableMap<Int, View> = java.util.LinkedHashMap()

    /**
     * Returns the cached view for an id, or looks it up on the current root view and stores it.
     * Before onCreateView or after the view is gone it returns null without caching anything.
     * Entries stay valid only until onDestroyView clears them, so a recreated view is looked up
     * again.
     */
    fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    private val trackingDataObserver = BookingsPageSuccessObserver.pageSuccessObserver

    /**
     * SLOT_PAGE and a null type match no branch, so no fetch starts for them. The swipe refresh
     * listener reuses this same dispatch.
     */
    fun loadPageData() {
        when (bookingPageType) {
            BookingFragmentPageType.SPORTS_PAGE.name -> viewModel.getSportsData()
            BookingFragmentPageType.CENTER_PAGE.name -> viewModel.fetchCenterData()
            BookingFragmentPageType.PREFERRED_CENTERS.name -> viewModel.getPreferredCenters()
        }
    }

    /**
     * Relies on callback from onAttach and bookingPageType from onCreate. It also needs the view
     * from onCreateView, because each findCachedView result is cast with a non-null cast that
     * throws when the view is missing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val service = ApiClient.create(BookingService::class.java)
        val params = arguments?.getSerializable("PARAMS") as? HashMap<String, Any?>
        // Gson parses numbers as Double; user ids are sent back as integers
        (params?.get("booking_users") as? List<*>)?.forEach {
            // For example, a user_id of 12.0 becomes 12 in place, in either map type. Entries of
            // other types, or with ids that are not Double, are left as they are.
            if (it is LinkedTreeMap<*, *> && it["user_id"] is Double) {
                (it as LinkedTreeMap<String, Any>)["user_id"] = (it["user_id"] as Double).toInt()
            } else if (it is HashMap<*, *> && it["user_id"] is Double) {
                (it as HashMap<String, Any>)["user_id"] = (it["user_id"] as Double).toInt()
            }
        }
        (params?.get("booking_users") as? List<*>)?.let {
            params?.put("booking_users", it)
        }
        // The repository receives the params after the ids have been rewritten.
        val baseApiRepo = BookingsRepo(service, params)
        val factory = BookingsGenericViewModel.ViewModelFactory(
            baseApiRepo,
            callback,
            SnippetInteractionProvider(activity as FragmentActivity, "key_garrania_interaction_source_sports", null),
            isTrial
        )
        // The view model is scoped to this fragment, so the factory only runs when no instance
        // exists yet, and an existing one is reused.
        viewModel = ViewModelProvider(
            this,
            factory
        )[BookingsGenericViewModel::class.java]
        // Copied into the view model on every call, including when an existing instance is reused.
        viewModel.bookingPageTypeVM = bookingPageType

        val creator = SnippetViewRendererFactory
        val dataTypes = creator.createRenderers(viewModel)

        adapter = UniversalAdapter(dataTypes)
        adapter.setLoadMoreListener(GarraniaLoadMoreProvider(viewModel))
        (findCachedView(R.id.rcv_home) as RecyclerView).also { rv ->
            rv.adapter = adapter
            rv.itemAnimator = AlwaysReuseItemAnimator()
            // The grid's span sizes come from a lookup built with this fragment.
            val layoutManager = SpanLayoutConfigGridLayoutManager(
                requireContext(),
                spanItemProvider = BookingSpanSizeLookup(this)
            )
            layoutManager.isSmoothScrollbarEnabled = true
            rv.layoutManager = layoutManager
        }

        (findCachedView(R.id.rcv_home) as RecyclerView).addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    ZImageTextSpacingHelper(adapter),
                    AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_base),
                    adapter,
                )
            )
        )

        viewModel.trackingData.observe(viewLifecycleOwner, trackingDataObserver)

        // Each LiveData gets its own observer instance, told apart by an integer index from 0 to
        // 6. All are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.rvList.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 0))
        viewModel.footerButtonData.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 1))

        viewModel.headerData.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 2))

        viewModel.customHeaderData.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 3))

        viewModel.universalListUpdateEvent.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 4))

        // Button actions (the booking's api_call_multi_action among them) run through the app's
        // action handler.
        viewModel.viewActionEvent.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 5))

        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, BookingsGenericFragmentObserver(this, 6))

        (findCachedView(R.id.refresh_layout) as SwipeRefreshLayout).also {
            // Pulling to refresh repeats the same page fetch as the initial load.
            it.setOnRefreshListener { loadPageData() }
        }

        (findCachedView(R.id.booking_footer) as ZFooterSnippetType2).apply {
            // The footer reports its interactions to the view model.
            interaction = viewModel
        }
        // The preferred centers page, the one type marked outside the booking flow, cannot be
        // pulled to refresh.
        if (viewModel.bookingPageTypeVM == BookingFragmentPageType.PREFERRED_CENTERS.name) {
            (findCachedView(R.id.refresh_layout) as SwipeRefreshLayout).isEnabled = false
        }
        // Set before loadPageData so the first fetch is made as a normal request.
        viewModel.requestType = RequestType.NORMAL

        loadPageData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement SnippetActionCallback.
        // The callback is later handed to the view model factory.
        callback = context as SnippetActionCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookingPageType = it.getString("booking_page_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without an activity the wrapper is null, and the given inflater is used without the
        // theme.
        val contextThemeWrapper = activity?.let {
            ContextThemeWrapper(
                it,
                R.style.ZomatoAppBaseTheme_NoActionBar
            )
        }
        val localInflater =
            contextThemeWrapper?.let { inflater.cloneInContext(it) } ?: inflater
        return localInflater.inflate(R.layout.bookings_generic_fragment, container, false).also {
            // nitroOverlay is bound here from the inflated root, before onActivityCreated runs.
            nitroOverlay = it.findViewById(R.id.nitro_overlay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the old views so that findCachedView looks them up again on the next
        // view.
        viewCache.clear()
    }
}
