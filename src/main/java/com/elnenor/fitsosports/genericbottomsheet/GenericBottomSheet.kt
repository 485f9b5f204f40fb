/*
 * Shows a dialog sheet whose content comes from a GenericBottomSheetData stored in the fragment
 * arguments by create() and read lazily through initModel. onActivityCreated checks that the data
 * has something to show, builds the view model with a snippet interaction provider, binds the
 * header, and wires the recycler view with adapter, layout manager and spacing decorations. It
 * then observes the view model's live data through GenericBottomSheetObserver instances told apart
 * by an integer code, and asks the view model to load content. Views are looked up through
 * findCachedView, whose cache is cleared when the view is destroyed. Dismissal and view
 * destruction report keepOpen and initModel to the listener found in onAttach.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.view.DeferredViewAction
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.uikit.HomeSpacingConfigurationProvider
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.GenericBottomSheetData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.google.android.material.tabs.TabLayout
import data.ConfigurableSpacingDecoration
import app.event.EventBus
import app.event.Event
import i8.PageKey
import androidx.lifecycle.Observer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import viewutils.increaseClickableArea

/**
 * Scoped to Dispatchers.Main with a SupervisorJob, so one failing child coroutine does not cancel
 * the others; children are cancelled in onDestroyView.
 */
open class GenericBottomSheet : BaseBottomSheetProviderFragment(), CoroutineScope {

  var maxHeight: Int = 0

  var minHeight: Int = 0

  var adapter: UniversalAdapter? = null

  var viewModel: GenericBottomSheetVM? = null

  var listener: GenericBottomSheetListener? = null

  var formFields: MutableMap<String, FormFieldData> = mutableMapOf()

  /**
   * Passed to the listener on dismiss and on view destruction; setKeepOpenAndDismiss sets it to
   * false by default before dismissing.
   */
  var keepOpen: Boolean = true

  /**
   * Assigned only when a view model exists in onActivityCreated, and shared by every
   * smoothScrollToPosition call of the layout manager.
   */
  lateinit var smoothScroller: LinearSmoothScroller

  override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

  /**
   * The same instance is added in onStart and removed in onDestroy, so removal matches the
   * registration.
   */
  private val actionObserver = GenericBottomSheetObserver(this, 0)

  val initModel: GenericBottomSheetData? by lazy {
    // Null when there are no arguments or the stored value is not a GenericBottomSheetData.
    arguments?.getSerializable("init_model") as? GenericBottomSheetData
  }

  /**
   * Maps a view id to the view found for it; only non-null lookups are stored.
   */
  private var sheetViewCache: MutableMap<Int, View?> = mutableMapOf()

  companion object {

    // Thirty percent of the screen height, computed once; a 2000 px tall display gives 600.
    private val BOTTOM_SHEET_MAX_HEIGHT = AppResources.getDisplayMetrics().heightPixels * 30 / 100

    fun create(genericBottomSheetData: GenericBottomSheetData): GenericBottomSheet =
      if (genericBottomSheetData.actionType == "open_payment_inprogress_bottom_sheet") {
        PaymentInProgressBottomSheet()
      } else {
        GenericBottomSheet()
      }.apply {
        arguments = Bundle().apply { putSerializable("init_model", genericBottomSheetData) }
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
  }

  /**
   * Inflates through a theme wrapper around the activity, falling back to the plain inflater when
   * there is no activity.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    activity?.let {
      val style = R.style.ZomatoAppBaseTheme_NoActionBar
      val customContext = ContextThemeWrapper(it, style)
      val localInflater = inflater.cloneInContext(customContext)
      val rootView = localInflater.inflate(R.layout.layout_generic_bottomsheet, container, false)
      if (rootView != null) return rootView
    }
    return inflater.inflate(R.layout.layout_generic_bottomsheet, container, false)
  }

  open fun createItems(): MutableList<Any> =
    mutableListOf()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    if (activity != null) {
      // Closes the sheet only when items, curated items, API url and tab data are all absent; any
      // one of them is enough to continue.
      if (initModel?.items == null && initModel?.curatedItems == null
        && initModel?.apiData?.url == null
        && initModel?.tabData.isNullOrEmpty()) {
        // Nothing to show: close the sheet and report it
        setKeepOpenAndDismiss()
        CrashLogger.reportException(Throwable("Generic Bottomsheet opened with no data"))
        return
      }

      // Plain let rather than ?.let, so the factory is built even when initModel is null.
      initModel.let {
        viewModel = ViewModelProvider(this,
          GenericBottomSheetVMImpl.ViewModelFactory(
            this.initModel,
            object :
              SnippetInteractionProvider(
                requireActivity(),
                "key_interaction_source_generic_bottomsheet"
              ) {
              override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
                viewModel?.onChangeBottomButtonEvent(data)
              }

              override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
                // Only the "dismiss_page" action is handled: its ActionItemData, if any, runs
                // first and the sheet then closes with keepOpen false; other action types are
                // ignored here.
                if (data?.clickAction?.actionType == "dismiss_page") {
                  val actionData = data.clickAction?.actionData
                  if (actionData is ActionItemData) {
                    this@GenericBottomSheet.context?.let { context ->
                      ActionHandler.handleAction(context, actionData)
                    }
                  }
                  setKeepOpenAndDismiss()
                }
              }

              override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
                // Unlike the type 10 handler, non-dismiss clicks still run their click action.
                if (data?.clickAction?.actionType == "dismiss_page") {
                  val actionData = data.clickAction?.actionData
                  if (actionData is ActionItemData) {
                    this@GenericBottomSheet.context?.let { context ->
                      ActionHandler.handleAction(context, actionData)
                    }
                  }
                  setKeepOpenAndDismiss()
                } else {
                  this@GenericBottomSheet.context?.let { context ->
                    data?.let { data ->
                      data.clickAction?.let { clickAction ->
                        ActionHandler.handleAction(context, clickAction)
                      }
                    }
                  }
                }
              }
            }
          )
        )[GenericBottomSheetVMImpl::class.java]
      }

      // The close button and the overlay cross then get click listeners with codes 0 and 1.
      bindHeader(initModel?.header)

      (findCachedView(
        R.id.closeButton
      ) as ZIconFontTextView).setOnClickListener(GenericBottomSheetClickListener(this, 0))
      (findCachedView(
        R.id.overlay_cross_button
      ) as ZIconFontTextView).setOnClickListener(GenericBottomSheetClickListener(this, 1))
      (findCachedView(R.id.closeButton) as ZIconFontTextView).increaseClickableArea()

      // Adapter, scroller, layout manager and decorations are set up only when the view model
      // exists.
      viewModel?.let { vm ->
        adapter = UniversalAdapter(
          SnippetViewRendererFactory.createRenderers(
            vm,
            createItems()
          )
        )

        smoothScroller = BottomSheetSmoothScroller(
          requireContext()
        )

        (findCachedView(
          R.id.recycler_view
        ) as RecyclerView).layoutManager = object : SpanLayoutConfigGridLayoutManager(
          context = context,
          spanItemProvider = AdapterItemProvider(this@GenericBottomSheet)
        ) {
          // Ignores the incoming recycler view and state and reuses the shared scroller,
          // retargeting it to the requested position.
          override fun smoothScrollToPosition(incomingRecyclerView: RecyclerView?,
                          incomingState: RecyclerView.State?,
                          position: Int) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
          }
        }.apply {
          isItemPrefetchEnabled = true
        }

        (findCachedView(
          R.id.recycler_view
        ) as RecyclerView).addItemDecoration(
          ConfigurableSpacingDecoration(
            SpacingConfigProvider(this)
          )
        )

        (findCachedView(R.id.recycler_view) as RecyclerView)
          .addItemDecoration(createSpacingDecoration())

        (findCachedView(R.id.recycler_view) as RecyclerView).adapter = adapter
      }

      launch(CoroutineExceptionHandler { _, throwable -> CrashLogger.reportException(throwable) }) {
        // Runs until the channel closes or onDestroyView cancels the scope's children; each action
        // is applied to the current adapter and skipped while the adapter is null, and any
        // exception goes to CrashLogger.
        for (actionData in viewModel?.accordionSnippetActionDataChannel!!) {
          adapter?.let {
            AccordionSnippetViewActionData.applyToAdapter(actionData, it)
          }
        }
      }
      // Observers are tied to viewLifecycleOwner so they stop with the view; codes 1 to 6 tell
      // GenericBottomSheetObserver which stream it handles.
      viewModel?.pageContent?.observe(viewLifecycleOwner, GenericBottomSheetObserver(this, 1))
      viewModel?.overlayLiveData?.observe(viewLifecycleOwner, GenericBottomSheetObserver(this, 2))
      viewModel?.bottomButtonLD?.observe(viewLifecycleOwner, GenericBottomSheetObserver(this, 3))
      viewModel?.universalListUpdateEvent?.observe(viewLifecycleOwner, GenericBottomSheetObserver(this, 4))
      viewModel?.headerLd?.observe(viewLifecycleOwner, GenericBottomSheetObserver(this, 5))
      viewModel?.tabContentData?.observe(viewLifecycleOwner, GenericBottomSheetObserver(this, 6))
      viewModel?.loadBottomSheetContent()
      // With shouldShowOverlayCross true, the header row is hidden, the overlay cross and
      // separator are shown and container padding is cleared; false hides the overlay and shows
      // the header only when it has a title; null leaves what bindHeader set.
      initModel?.let { data ->
        data.shouldShowOverlayCross?.let { showOverlayCross ->
          if (showOverlayCross) {
            (findCachedView(R.id.root) as ConstraintLayout?)?.visibility = View.GONE
            (findCachedView(R.id.overlay_cross_button) as ZIconFontTextView).visibility = View.VISIBLE
            (findCachedView(R.id.nitro_seperator_seperator) as NitroZSeparator).visibility = View.VISIBLE
            (findCachedView(R.id.overlay_cross_button) as ZIconFontTextView).text = AppResources.getString(R.string.icon_font_cross)
            (findCachedView(R.id.container) as FrameLayout).setPadding(0, 0, 0, 0)
          } else {
            (findCachedView(R.id.root) as ConstraintLayout?)?.visibility =
              if(data?.header?.title == null) View.GONE else View.VISIBLE
            (findCachedView(R.id.overlay_cross_button) as ZIconFontTextView).visibility = View.GONE
            (findCachedView(R.id.nitro_seperator_seperator) as NitroZSeparator).visibility = View.GONE
          }
        }
      }
    }
  }

  /**
   * Needs a non-null adapter; in the shown code it is called only after the adapter is created.
   * Subclasses may override it.
   */
  open fun createSpacingDecoration(): ConfigurableSpacingDecoration {
    val base = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    return ConfigurableSpacingDecoration(
      HomeSpacingConfigurationExtensionProvider(
        ZTextSpacingProvider(
          adapter!!
        ),
        base,
        adapter!!,
        HomeSpacingConfigurationProvider(base, adapter!!),
      )
    )
  }

  /**
   * Misses are not cached, so a lookup made before the view exists returns null and is retried on
   * the next call.
   */
  open fun findCachedView(@IdRes view: Int) : View? {
    val cachedView = sheetViewCache[view]
    if(cachedView == null) {
      return this.view?.findViewById<View>(view)?.also {
        sheetViewCache[view] = it
      }
    }
    return cachedView
  }

  override fun clearViewCache() {
    // Called after super.onDestroyView, so a re-created view is not served views from the old one.
    sheetViewCache.clear()
  }

  fun shouldExpandOnOpen(): Boolean {
    return false
  }

  /**
   * The header image ratio defaults to 1 and is replaced by the viewport ratio when both sides are
   * positive, e.g. 300 by 150 gives 2.0.
   */
  fun bindHeader(header: GenericBottomSheetData.Header?) {
      val imageData = ZImageData.fromImageData(
        header?.image
      )
    (findCachedView(
      R.id.header_image
    ) as ZRoundedImageView).aspectRatio =
    imageData.aspectRatio ?: 1f

    (findCachedView(R.id.header_image) as ZRoundedImageView).bindImageIfPresent(imageData)
    (findCachedView(
      R.id.header_image
    ) as ZRoundedImageView).aspectRatio =
      imageData.aspectRatio ?: 1f
    imageData.imageDimensionInterface?.let { dimension ->
      (
        dimension.takeIf { it.viewportWidth > 0 && it.viewportHeight > 0 }
      )?.let { viewportDimensions ->
        (
          findCachedView(R.id.header_image) as ZRoundedImageView
          ).aspectRatio = viewportDimensions.viewportWidth.toFloat() / viewportDimensions.viewportHeight
      }
    }
    (findCachedView(
      R.id.title
    ) as ZTextView).bindTextViewDefaults(
      ZTextData.fromTextData(
        26,
        header?.title,
        AppResources.getString(R.string.details)
      )
    )

    // Binds the same title into the full-screen header; that header view must exist in the layout.
    findCachedView(R.id.full_screen_header)!!.findViewById<ZTextView>(R.id.title).bindTextViewDefaults(
      ZTextData.fromTextData(
        26,
        header?.title,
        AppResources.getString(R.string.details)
      )
    )
    (findCachedView(R.id.root) as ConstraintLayout?)?.visibility = if (header?.title == null) View.GONE else View.VISIBLE
  }

  /**
   * Moves the pager to the tab's position and colours that tab's title and subtitle, if its custom
   * view has them.
   */
  fun onTabSelected(tab: TabLayout.Tab?, position: Int) {
    val viewPager = findCachedView(R.id.viewPager) as WrapContentViewPager
    viewPager.currentItem = position

    val tabTitle = tab?.customView?.findViewById<TextView>(R.id.title)
    tabTitle?.setTextColor(AppResources.getColor(R.color.sushi_red_500))

    val tabSubtitle = tab?.customView?.findViewById<TextView>(R.id.subtitle)
    tabSubtitle?.setTextColor(AppResources.getColor(R.color.sushi_red_500))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A parent fragment implementing the listener wins over the activity; the listener stays null
    // if neither does.
    listener = (parentFragment as? GenericBottomSheetListener) ?: activity as? GenericBottomSheetListener
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Both onDismiss and onDestroyView notify the listener, so it can receive the same keepOpen
    // and model more than once.
    listener?.onDataUpdated(keepOpen, initModel ?: null)
    super.onDismiss(dialog)
  }

  override fun onDestroyView() {
    listener?.onDataUpdated(keepOpen, initModel)
    // Cancels only the children, leaving the SupervisorJob active so a re-created view can launch
    // again.
    coroutineContext.cancelChildren()
    super.onDestroyView()
    clearViewCache()
  }

  /**
   * Only the sport selection action type has a page type; for any other type no EventBus observer
   * is registered.
   */
  fun getAnalyticsPageType() = when (initModel?.actionType) {
    "open_sport_selection_bottom_sheet" -> "select_sports_page_type"
    else -> null
  }

  override fun onStart() {
    super.onStart()
    getAnalyticsPageType()?.let { pageType ->
      @Suppress("UNCHECKED_CAST")
      EventBus.addObserver(PageKey(pageType), actionObserver as Observer<Event>)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    getAnalyticsPageType()?.let { pageType ->
      @Suppress("UNCHECKED_CAST")
      EventBus.removeObserver(PageKey(pageType), actionObserver as Observer<Event>)
    }
  }

  fun setKeepOpenAndDismiss(value: Boolean = false) {
    // keepOpen is set before the checks, so the listener sees the new value even when dismissal is
    // skipped.
    keepOpen = value
    if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
      // Skip if the activity is gone, finishing or destroyed
      return
    }
    // Dismisses only once the fragment has reached at least CREATED.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
      dismiss()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
      AppResources.getDimension(R.dimen.sushi_spacing_pico)

    // A null isBottomSheet counts as bottom-sheet mode; only an explicit false switches to the
    // full-screen header.
    if (initModel?.isBottomSheet != false) {
      setOutlineExtendBottom(view, AppResources.getDimension(R.dimen.corner_radius_base_12))

      dialog?.window?.let { window ->
        val lp = window.attributes
        lp.windowAnimations = R.style.DialogAnimationCart
        window.attributes = lp
      }


      // Posted so the deferred action runs after the view has been laid out.
      view.post(DeferredViewAction(view, 2))
    } else {
      findCachedView(R.id.full_screen_header)!!.visibility = View.VISIBLE
      findCachedView(R.id.bottom_sheet_header)!!.visibility = View.GONE
    }
    (findCachedView(R.id.back_button) as ZIconFontTextView).setOnClickListener(GenericBottomSheetClickListener(this, 2))
  }

  override fun getTheme(): Int {
    return R.style.AppBottomSheetDialogTheme
  }

  /**
   * Checked on the sheet's context by the layout callback to decide whether to scroll the list
   * back to the top.
   */
  open interface ScrollHost {
    fun shouldScrollToTop(): Boolean
  }
}
