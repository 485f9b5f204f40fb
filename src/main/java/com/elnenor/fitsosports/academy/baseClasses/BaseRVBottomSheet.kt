/*
 * Provides an abstract bottom sheet whose body is a recycler list driven by a subclass's BaseRvVM,
 * framed by a header with a title and cross button and by a footer button. onCreateView inflates
 * the layout, then onViewCreated prepares those views and reads the lazy baseRvView, which builds
 * BaseRvViewImpl with the renderers, binders and spacing factory defined here. After that it
 * observes list-update and tracking LiveData and finally calls bindUi. Every lookup goes through
 * requireView(), so none of this may run before the view exists.
 */
package com.elnenor.fitsosports.academy.baseClasses

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.FooterBinder
import com.elnenor.fitsosports.baseClasses.view.SnippetFooterBinder
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.setOutlineExtendBottom
import data.ConfigurableSpacingDecoration
import footer.FooterInteraction
import shared.SharedResources
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderTypeProvider

abstract class BaseRVBottomSheet<T> : BaseBottomSheetProviderFragment() where T : FooterDataProvider, T : HeaderTypeProvider {

    abstract fun getViewModel(): BaseRvVM<T>

    abstract val interactionProvider: BaseSnippetInteractionProvider

    /**
     * Null when there are no arguments or the "extra_params" entry is not a HashMap; the cast to
     * its key and value types is unchecked.
     */
    val extraParams by lazy {

        arguments?.getSerializable("extra_params") as? HashMap<String, Any?>
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    open fun createViewConfig(): FooterBinder = SnippetFooterBinder()

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    /**
     * Lazy because it needs requireView() and viewLifecycleOwner: reading it before onViewCreated
     * throws instead of building a half-wired list.
     */
    protected val baseRvView by lazy {

        val recyclerView: RecyclerView = requireView().findViewById(R.id.recycler_view)

        // Nullable, so a layout without an overlay view gives null here instead of failing.
        val nitroOverlay: NitroOverlay<NitroOverlayData>? = requireView().findViewById(R.id.nitro_overlay)

        BaseRvViewImpl(
            recyclerView = recyclerView,
            overlay = nitroOverlay,
            footerBinder = createViewConfig(),
            headerBinder = BottomSheetHeaderBinder(this),
            header = requireView().findViewById(R.id.header_layout),
            footer = requireView().findViewById(R.id.bottom_button),
            owner = viewLifecycleOwner,
            viewModel = getViewModel(),
            verticalRenders = buildItemList(),
            context = requireActivity(),
            spacingConfigurationProvider = ::createSpacingConfig
        )
    }

    /**
     * Each call creates a new RecycledViewPool, so view holders are pooled only within the
     * renderers built by this call.
     */
    open fun buildItemList(): List<Any> {
        return SnippetViewRendererFactory.createRenderers(
            interactionProvider = interactionProvider,
            viewPool = RecyclerView.RecycledViewPool()
        )
    }

    open fun createSpacingConfig(adapter: UniversalAdapter): ConfigurableSpacingDecoration.SpacingProvider =
            HomeSpacingConfigurationExtensionProvider(
                    spacingHelper = UniversalAdapterSpacingProvider(adapter),
                    spacing = com.elnenor.uikit.utils.AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter = adapter)

    override fun onDismiss(dialog: DialogInterface) {

        // Runs before super so the dismiss event is sent while the view model is still reachable;
        // the tracking value may be null if nothing was posted yet.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(
            getViewModel().trackingLd.value, "page_dismiss"
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        // The title stays empty until BottomSheetHeaderBinder binds a HeaderSnippetTypeOne title.
        requireView().findViewById<View>(R.id.header_layout).findViewById<ZTextView>(R.id.header_title).text = ""
        
        requireView().findViewById<View>(R.id.header_layout).findViewById<ZIconFontTextView>(R.id.cross_button).apply {
            setOnClickListener(ClickDispatcher(this@BaseRVBottomSheet))
        }
        
        // A view model that does not implement FooterInteraction leaves the footer with a null
        // interaction.
        requireView().findViewById<ZFooterSnippetType2>(R.id.bottom_button).interaction = getViewModel() as? FooterInteraction 
        
        requireView().findViewById<FrameLayout>(R.id.container).setOutlineExtendBottom(com.elnenor.uikit.utils.AppResources.getDimension(R.dimen.sushi_spacing_base))
        
        // With no item animator, list changes appear at once rather than animating.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = null
        
        // Reading the lazy property builds and attaches the list view.
        baseRvView
        
        (getViewModel() as? UniversalListUpdateProvider)?.universalListUpdateEvent?.observe(
            viewLifecycleOwner, ObserverSwitch(this)
        )
        // Observation is tied to viewLifecycleOwner, so it stops when the sheet's view is
        // destroyed.
        getViewModel().trackingLd.observe(viewLifecycleOwner, PageSuccessTracker.bottomSheetPageSuccess)
        
        // Called last, so subclasses can rely on the list view and observers already being in
        // place.
        bindUi()
    }

    abstract fun bindUi()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With an activity, the inflater is wrapped in the app base theme so the layout's views
        // use it; without one, the plain inflater is used.
        return activity?.let {

            val view: View? = inflater.cloneInContext(ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar)).inflate(R.layout.select_buddy_bottom_sheet, container, false)
            
            return@let view
        } ?: inflater.inflate(R.layout.select_buddy_bottom_sheet, container, false)
    }
}
