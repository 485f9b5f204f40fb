/*
 * Shows a kids sports detail list in a RecyclerView backed by a UniversalAdapter, built once the
 * lazy stub layout inflates. onStubInflated creates the view model from a repository, sport id,
 * params and a snippet interaction provider, then wires the layout manager, spacing, footer and
 * overlay. It then observes the view model's LiveData to fill the list, empty view, footer and
 * overlay. Collapsible buttons expand by inserting the view model's items at the button's index
 * and collapse by removing the rows just above it. Page events from the event bus feed trackingLd
 * from onStart until onDestroyView, and a back press reports a dismiss with the last tracking
 * value.
 */
package com.elnenor.fitsosports.kidsSports

import actions.ActionEventKey
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.kidsSports.repo.KidsSportsApi
import com.elnenor.fitsosports.kidsSports.repo.KidsSportsDetailRepo
import com.elnenor.fitsosports.kidsSports.viewModel.KidsSportsDetailViewModel
import com.elnenor.fitsosports.utils.tabUtils.SectionListItem
import com.elnenor.uikit.ProviderConfig
import com.elnenor.uikit.RecyclerViewLifecycleListener
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleEventHandlerWithRefreshProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import data.ConfigurableSpacingDecoration
import app.event.Event
import app.event.EventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.kids_sports_fragment.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import navigation.BackHandler
import shared.SharedResources
import snippet.spacing.SnippetSpacingDecoration
import tracking.PageEvent

class KidsSportsFragment : LazyStubFragment(), CoroutineScope, BackHandler {

    /**
     * Forwards only PageEvent instances into trackingLd and ignores other events; setValue needs
     * the main thread.
     */
    private val actionObserver = Observer<Event> {
        when (it) {
            is PageEvent -> {
                viewModel.trackingLd.setValue(it)
            }
            else -> { }
        }
    }

    /**
     * Created on first use, when onStubInflated builds the renderers, and from then on follows the
     * fragment's lifecycle rather than the view's.
     */
    val zLifecycleObserver by lazy {
        ZLifecycleEventHandlerWithRefreshProvider().also {
            it.observeLifecycle(lifecycle)
        }
    }

    lateinit var viewModel: KidsSportsDetailViewModel

    lateinit var adapter: UniversalAdapter

    /**
     * newInstance stores layoutType under "sport_type", with null becoming 0.
     */
    private val sportId by lazy {
        arguments?.getInt("sport_type") ?: 0
    }

    /**
     * newInstance leaves "list" out when its list is null, so this is empty and loadInitialData
     * fetches from the API instead.
     */
    private val rvList  by lazy {
        arguments?.getSerializable("list") as? ArrayList<SectionListItem> ?: arrayListOf()
    }

    /**
     * newInstance never writes "PARAMS", so fragments it builds get an empty map here.
     */
    private val params by lazy {
        arguments?.getSerializable("PARAMS") as? HashMap<String, Any> ?: hashMapOf()
    }

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // A new API and repo are built on each inflation, but ViewModelProvider returns the model
        // already stored for this fragment, and then this factory's arguments go unused.
        val api = ApiClient.create(KidsSportsApi::class.java)
        val repo = KidsSportsDetailRepo(api)

        viewModel = ViewModelProvider(this, KidsSportsDetailViewModel.KidsSportsDetailViewModelFactory(
            repository = repo,
            sportId = sportId,
            extraParams = params,
            snippetInteractionProvider = object : SnippetInteractionProvider(requireActivity(), "key_garrania_kids_sports") {
                override fun onCollapsibleItemClicked(clickedItemData: ZCollapsibleButtonRendererData?) {
                    super.onCollapsibleItemClicked(clickedItemData)
                    // Clicks without a snippetIdentifier only get the base handling.
                    clickedItemData?.clickAction?.snippetIdentifier?.let { snippetIdentifier ->
                        if (viewModel.isExpanded(snippetIdentifier)) {
                            // to collapse
                            viewModel.getCollapsedData(snippetIdentifier)?.let { collapsedList ->
                                val lastItemForCollapse = collapsedList[collapsedList.size - 1]
                                // Collapse trace: if the collapsed list's last item sits at index
                                // 3 and the button at index 7, rows 4 to 6 (count 7 - 3 - 1 = 3)
                                // are removed, leaving the button directly after index 3.
                                val lastItemIndexForCollapse = adapter.items.indexOf(lastItemForCollapse)
                                val mainItemToUpdate =
                                    adapter.items.firstOrNull { it is ZCollapsibleButtonRendererData && it.clickAction.snippetIdentifier == snippetIdentifier }
                                (mainItemToUpdate as? ZCollapsibleButtonRendererData)?.isExpanded =
                                    false
                                // Nothing changes in the adapter if no button carries this
                                // identifier.
                                if(mainItemToUpdate != null) {
                                    // Rebinds the button so its new isExpanded state is drawn
                                    // before the rows shift.
                                    adapter.updateItem(mainItemToUpdate)
                                    val mainItemIndex = adapter.items.indexOf(mainItemToUpdate)
                                    adapter.removeItemRange(
                                        lastItemIndexForCollapse + 1,
                                        (mainItemIndex - lastItemIndexForCollapse - 1)
                                    )
                                }
                            }
                        } else {
                            // to expand
                            viewModel.getExpandedData(snippetIdentifier)?.let { expandedList ->
                                val mainItemToUpdate =
                                    adapter.items.firstOrNull { it is ZCollapsibleButtonRendererData && it.clickAction.snippetIdentifier == snippetIdentifier }
                                (mainItemToUpdate as? ZCollapsibleButtonRendererData)?.isExpanded =
                                    true
                                if(mainItemToUpdate != null) {
                                    adapter.updateItem(mainItemToUpdate)
                                    val mainItemIndex = adapter.items.indexOf(mainItemToUpdate)
                                    // Inserting at the button's own index puts the items before
                                    // it: with the button at 4 and three items, they take indices
                                    // 4 to 6 and the button moves to 7, which is the layout the
                                    // collapse branch expects.
                                    adapter.insertItems(expandedList, mainItemIndex)
                                }
                            }
                        }
                    }
                }
            },
            provider = this
        )).get(KidsSportsDetailViewModel::class.java)

        adapter = UniversalAdapter(
            SnippetViewRendererFactory.createRenderers(
                viewModel = viewModel,
                lifecycleEventHandlerProvider = zLifecycleObserver,
                providerConfig = ProviderConfig(resolve(RecyclerViewLifecycleListener::class.java))
            )
        )

        // Scrolling stays on unless "should_disable_scroll" is true; a missing argument counts as
        // false.
        rcv_list_sports.layoutManager = SpanGridLayoutManagerWithCustomisedVerticalScroll(
            context = requireContext(),
            interaction = AdapterSpanLookup(this),
            verticalScrollEnabled = !(arguments?.getBoolean("should_disable_scroll") ?: false)).apply {
            isItemPrefetchEnabled = true
        }

        rcv_list_sports.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    spacingHelper = SnippetSpacingDecoration(adapter),
                    spacing = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    adapter = adapter
                )
            )
        )

        rcv_list_sports.adapter = adapter

        val footerInteractionProvider =
            KidsSportsAdapterFactory()
        // The same KidsSportsAdapterFactory serves as the footer provider and backs the footer
        // renderer registered next.
        adapter.footerProvider = footerInteractionProvider
        adapter.registerRenderer(
            UniversalFooterViewRenderer(footerInteractionProvider) as tellatec.BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>
        )

        // Tapping the overlay reruns the initial fetch.
        nitro_overlay.setOverlayClickInterface {
            viewModel.fetchInitialData()
        }

        // Runs on the main thread under the fragment's job. The empty handler means an exception
        // ends the loop without crashing. Otherwise the loop lasts until the channel closes or
        // onDestroyView cancels it.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            for (accordionSnippetViewActionData in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(accordionSnippetViewActionData, adapter)
            }
        }

        // Keeps trackingLd observed while the view lives; its value is read in handleBackPress.
        viewModel.trackingLd.observe(viewLifecycleOwner) { }

        // The empty view is made visible here and nothing in this class hides it again.
        viewModel.emptyViewLD.observe(viewLifecycleOwner) {
            empty_view.setData(it)
            empty_view.visibility = View.VISIBLE
        }

        viewModel.footerData.observe(viewLifecycleOwner) {
            footer.setData(it)
        }

        viewModel.rvData.observe(viewLifecycleOwner) {
            // Replaces the whole list, so rows inserted by an expand are dropped along with the
            // old items.
            adapter.replaceItems(it)
        }

        viewModel.nitroOverlayLd.observe(viewLifecycleOwner) {
            (nitro_overlay as com.elnenor.uikit.overlay.NitroOverlay<com.elnenor.uikit.overlay.NitroOverlayData>).setItem(it)
        }

        // Runs after every observer is attached.
        loadInitialData()
    }

    private fun loadInitialData() {
        // A list passed in through arguments is curated locally with no network call.
        if (rvList.size > 0) {
            viewModel.curateList(rvList)
        } else {
            // api call
            viewModel.fetchInitialData()
        }
    }

    // One job for the fragment: a view's accordion loop is cancelled with that view, and the next
    // view's onStubInflated launches its own.
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only the children, so the SupervisorJob stays usable for the next view's launch.
        coroutineContext.cancelChildren()
        // Pairs with the registration in onStart.
        EventBus.removeObserver(ActionEventKey, actionObserver)
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(ActionEventKey, actionObserver)
    }

    override fun handleBackPress() {
        // viewModel exists only after the stub inflates, so a back press before that tracks
        // nothing; the tracked value may be null.
        if (::viewModel.isInitialized) {
            SharedResources.cachedModel?.getAnalytics()?.trackScreen(viewModel.trackingLd.value, "page_dismiss")
        }
    }

    /**
     * The layout inflated into the stub, whose views the synthetic imports read.
     */
    override fun getStubLayoutId() = R.layout.kids_sports_fragment

    companion object {
        /**
         * Builds the arguments read by the lazy properties. The list is copied into an ArrayList
         * so it can be stored as Serializable, and a null list leaves the key absent.
         */
        fun newInstance(
            type: String?,
            layoutType: Int?,
            list : List<SectionListItem>?,
            shouldDisableScroll : Boolean
        ): Fragment {
            val fragment = KidsSportsFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putInt("sport_type", layoutType ?: 0)
            bundle.putBoolean("should_disable_scroll",shouldDisableScroll)
            if (list != null) {
                bundle.putSerializable("list", ArrayList<SectionListItem>(list))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
