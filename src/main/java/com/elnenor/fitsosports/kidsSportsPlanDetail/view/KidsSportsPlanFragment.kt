/*
 * Shows one course's plan detail. When the lazy stub inflates, it builds the API, repository and
 * view model, then shows the view model's snippets in a grid RecyclerView and its tabs as a
 * TabLayout paired with a ViewPager. After the first fetch, LiveData observers drive the list
 * items, the tabs, the loading overlay with swipe refresh, and the footer. The pager's height is
 * recomputed whenever list rows attach. An event-bus observer added in onResume triggers reloads,
 * and onDestroyView removes it and the scroll listener.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.kidsSports.KidsPlanExtraData
import com.elnenor.fitsosports.kidsSports.RecyclerScrollSyncer
import com.elnenor.fitsosports.kidsSportsPlanDetail.repo.KidsPlanDetailApi
import com.elnenor.fitsosports.kidsSportsPlanDetail.repo.KidsPlanDetailRepo
import com.elnenor.fitsosports.kidsSportsPlanDetail.viewModel.KidsSportsPlanVM
import com.elnenor.uikit.RecyclerViewLifecycleListener
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.google.android.material.tabs.TabLayout
import data.ConfigurableSpacingDecoration
import eventkeys.KidsSportsEventKey
import app.event.Event
import app.event.EventBus
import snippet.spacing.SnippetSpacingProvider

class KidsSportsPlanFragment : LazyStubFragment() {
    /**
     * Each call searches the current view again with no caching, and it returns null before the
     * stub view exists or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun findViewCached(id: Int): View? = view?.findViewById(id)

    companion object {
        var instanceCount = 0
        
        // Stores the course id and the optional extra query parameters in the arguments, so they
        // survive recreation of the fragment.
        fun newInstance(courseId: Int, extraParams: HashMap<String, Any>?): Fragment {
            val fragment = KidsSportsPlanFragment()
            val args = Bundle()
            args.putSerializable("extra_params", extraParams)
            args.putInt("course_id",courseId)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var viewModel: KidsSportsPlanVM
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val courseId by lazy { arguments?.getInt("course_id") }
    /**
     * Yields null when the entry is absent or is not a HashMap, and the factory receives that null
     * as is.
     */
    private val extraParams by lazy { arguments?.getSerializable("extra_params") as? HashMap<String, Any> }
    lateinit var adapter: UniversalAdapter
    var tabIndex = 0
    /**
     * Created on its first request through resolve and bound to this fragment's lifecycleScope.
     */
    private val recyclerScrollSyncer by lazy {
        RecyclerScrollSyncer(lifecycleScope)
    }
    private var scrollListener: KidsSportsPlanScrollListener? = null

    // Reloads the plan when the kids sports event is posted on the event bus.
    private val eventObserver = Observer<Event> {
        viewModel.fetchInitialData()
    }

    override fun getStubLayoutId(): Int = R.layout.kids_sports_plan_fragment

    /**
     * Everything starts here, including viewModel, adapter and the observers, so reading the
     * lateinit viewModel earlier, for example in resolve, throws.
     */
    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        val detailApi: KidsPlanDetailApi = ApiClient.create(KidsPlanDetailApi::class.java)
        val repo = KidsPlanDetailRepo(detailApi)
        val interactionProvider = KidsSportsInteractionProvider(requireActivity())
        // The fallback course id 2 applies only when courseId is null, which means the fragment
        // has no arguments.
        val factory = KidsSportsPlanVM.KidsSportsPlanVMFactory(
            repo,
            interactionProvider,
            extraParams,
            courseId ?: 2
        )
        viewModel =
            ViewModelProvider(this, factory).get(KidsSportsPlanVM::class.java)

        // Fetching before the observers attach loses nothing, because LiveData gives a new
        // observer its latest value.
        viewModel.fetchInitialData()

        val renderers = SnippetViewRendererFactory.createRenderers(viewModel)

        adapter = UniversalAdapter(renderers)

        requireView().findViewById<RecyclerView>(R.id.rcv_list).layoutManager =
            SpanLayoutConfigGridLayoutManager(context, 0, 0,
                KidsSportsPlanSpanSizeLookup(this)
            ).apply {
                isSmoothScrollbarEnabled = true
            }

        requireView().findViewById<RecyclerView>(R.id.rcv_list).addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    SnippetSpacingProvider(adapter),
                    AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    adapter
                )
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rcv_list).adapter = adapter

        scrollListener = KidsSportsPlanScrollListener(this)
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .viewTreeObserver.addOnScrollChangedListener(scrollListener)

        // Null emissions are skipped, and each list that arrives replaces all of the adapter's
        // items.
        viewModel.responseRVData.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            adapter.replaceItems(it)
        })

        viewModel.tabsData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Each tab uses the custom layout with its title. A tab flagged isSelected is added as
            // selected, recorded in tabIndex and styled here, because the selection listener is
            // attached only after this loop. If several tabs are flagged, the last one sets
            // tabIndex.
            it.forEachIndexed { index, sushiTabData ->
                val tab = requireView().findViewById<TabLayout>(R.id.tab_layout)
                    .newTab().setCustomView(R.layout.kids_sports_tab_item)
                tab.customView?.findViewById<TextView>(R.id.title)?.text = sushiTabData.title?.text
                requireView().findViewById<TabLayout>(R.id.tab_layout)
                    .addTab(tab, sushiTabData.isSelected)
                if(sushiTabData.isSelected) {
                    tabIndex = index

                    tab.customView?.findViewById<TextView>(R.id.title)
                        ?.setTextColor(AppResources.getColor(R.color.sushi_white))

                    tab.view.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.rounded_black)
                }
            }

            // Posted so it runs after layout, when the swipe layout, tab bar and footer have real
            // heights. From then on, every attached list row recomputes the pager height.
            requireView().findViewById<RecyclerView>(R.id.rcv_list).post {
                RecalculateViewPagerHeightLambda(this).let {
                    requireView().findViewById<RecyclerView>(R.id.rcv_list).addOnChildAttachStateChangeListener(
                        object : RecyclerView.OnChildAttachStateChangeListener {
                            override fun onChildViewAttachedToWindow(view: View) {
                                it.invoke()
                            }
                            override fun onChildViewDetachedFromWindow(view: View) {}
                        }
                    )
                }
            }

            // The pager adapter receives the same tab list, so page positions match tab positions,
            // and currentItem opens the selected tab's page.
            requireView().findViewById<ViewPager>(R.id.view_pager).adapter =
                KidsSportsPlanTabPagerAdapter(childFragmentManager, it, viewModel.courseId)
            requireView().findViewById<ViewPager>(R.id.view_pager).currentItem=tabIndex

            // The listener added below links tab clicks to pages and applies the selected and
            // unselected styling, and the page-change listener moves the tab indicator on swipes.
            // (setupWithViewPager would replace the styled tabs above with plain ones.)
            requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                // Delegates with the tab's position, falling back to page 0 when the tab is null.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    onTabSelected(tab, tab?.position?:0, requireView().findViewById<ViewPager>(R.id.view_pager))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    this@KidsSportsPlanFragment.onTabUnselected(tab)
                }

                // Reselection applies the same page switch and styling again.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                        onTabSelected(tab, tab?.position?:0, requireView().findViewById<ViewPager>(R.id.view_pager))
                    }
                })
            // Swiping selects the matching tab, which fires the listener above and restyles the
            // tabs.
            requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    requireView().findViewById<TabLayout>(
                        R.id.tab_layout
                    )
                ));
        }

        // The overlay always receives the item. A height of 3 turns the refresh spinner on, and
        // any other value turns it off.
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, {
            it ?: return@observe
            requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).setItem(it)
            if(it.height == 3)
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing=true
            else
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing=false

        })

        // Binds the footer's data, and the view model handles the footer's interactions.
        viewModel.footerLd.observe(viewLifecycleOwner, {
            it ?: return@observe
            requireView().findViewById<ZFooterSnippetType2>(R.id.footer).setData(it)
            it.let {
                requireView().findViewById<ZFooterSnippetType2>(R.id.footer).setData(it)
                requireView().findViewById<ZFooterSnippetType2>(R.id.footer).interaction = viewModel
            }
        })

        // Overlay taps and pull-to-refresh both go to KidsSportsPlanRetryListener, which is given
        // 0 for the overlay and 1 for the swipe layout.
        requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).setOverlayClickInterface(KidsSportsPlanRetryListener(this, 0))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(KidsSportsPlanRetryListener(this, 1))

    }

    /**
     * Serves type lookups with the scroll syncer for RecyclerViewLifecycleListener and a new
     * KidsPlanExtraData on each call. Any other type is passed to findHostOf.
     */
    override fun <T : Any?> resolve(clazz: Class<T>): T? =
        when (clazz) {
            RecyclerViewLifecycleListener::class.java -> recyclerScrollSyncer as? T
            KidsPlanExtraData::class.java -> KidsPlanExtraData(viewModel.facilityCarouselRvData) as? T

            else -> findHostOf(clazz)
        }

    /**
     * The pager moves first, so reselection also switches the page. When context is null, the tab
     * background is cleared rather than set.
     */
    fun onTabSelected(tab: TabLayout.Tab?, position: Int, viewPager : ViewPager) {
        viewPager.currentItem = position
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(AppResources.getColor(R.color.sushi_white))
        tab?.view?.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.rounded_black
            )
        }
    }

    /**
     * Reverts the selected look, with a grey title and no background.
     */
    fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(
            AppResources.getColor(R.color.sushi_grey_700)
        )
        tab?.view?.background = null
    }

    /**
     * The scroll listener is removed while the view is still reachable, and removing the event
     * observer stops later bus events from calling fetchInitialData.
     */
    override fun onDestroyView() {
        scrollListener?.let {
            view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
                ?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollListener = null
        super.onDestroyView()
        EventBus.removeObserver(KidsSportsEventKey, eventObserver)
    }

    /**
     * Bus events reach the view model only after this registration, which onDestroyView removes
     * again.
     */
    override fun onResume() {
        super.onResume()
        EventBus.addObserver(KidsSportsEventKey, eventObserver)
    }
}
