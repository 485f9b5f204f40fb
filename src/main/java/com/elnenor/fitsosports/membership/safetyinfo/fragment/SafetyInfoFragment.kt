/*
 * Shows one page of the membership safety-info flow as a list with a header, a footer and an
 * optional floating button, and picks the page from the "page_type" argument. A fragment-scoped
 * SafetyInfoVM gets that page's data from the activity-scoped SafetyInfoActivityVM and feeds the
 * list. onStubInflated builds the list, wires the header and footer interactions, and collects the
 * VM's flows into the views while the view lifecycle is started. Page changes go through the
 * activity VM's showNextPage, and the header action and back arrow both leave through
 * onBackPressed.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.safety.SafetyFooterBinder
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.membership.safetyinfo.SafetyPageType
import com.elnenor.fitsosports.membership.safetyinfo.activity.SafetyInfoActivityVM
import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoPageData
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyFooter
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import com.elnenor.uikit.HomeSpacingConfigurationProvider
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer as GenericSnippetVR
import kotlinx.coroutines.flow.collect
import safetyinfo.SafetyInfoHeaderBinder
import safetyinfo.SafetyInfoListener
import safetyinfo.TitleCheckBoxDelegate

class SafetyInfoFragment : LazyStubFragment(), SafetyInfoListener {
    /**
     * Looks the id up again on every call, so it returns null whenever the fragment has no view.
     */
    fun <T : View> findCachedView(id: Int): T? = view?.findViewById(id)

    /**
     * Lazy because it calls requireView, so the first access must come after the view exists. It
     * wires the list, the header and the footer to safetyInfoVM, with stateHolder as the footer
     * binder.
     */
    val baseRvView: BaseRvViewImpl<SafetyInfoPageData> by lazy {
        BaseRvViewImpl(
            requireView().findViewById(R.id.recycler_view),
            null,
            footerBinder = stateHolder,
            headerBinder = SafetyInfoHeaderBinder(),
            header = requireView().findViewById(R.id.header),
            footer = requireView().findViewById(R.id.footer),
            owner = viewLifecycleOwner,
            viewModel = safetyInfoVM,
            verticalRenders = listOf(
                TitleCheckBoxDelegate(listener = safetyInfoVM),
                SectionHeaderVR(),
                GenericSnippetVR(),
                SnippetSeparatorRenderer()
            ),
            context = requireActivity(),
            spacingConfigurationProvider = { adapter ->
                HomeSpacingConfigurationProvider(
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            }
        )
    }

    /**
     * Scoped to the activity, so every page fragment of the flow shares this instance and its
     * per-page data and navigation state.
     */
    private val activityVM: SafetyInfoActivityVM by lazy {
        ViewModelProvider(requireActivity()).get(SafetyInfoActivityVM::class.java)
    }

    // Any page type other than consent form or declaration falls back to emergency contact
    private val pageType by lazy {
        // Missing arguments or a missing key give null, which also lands on EMERGENCY_CONTACT.
        val type = arguments?.getString("page_type")
        when (type) {
            SafetyPageType.CONSENT_FORM.page -> {
                SafetyPageType.CONSENT_FORM
            }
            SafetyPageType.DECLARATION.page -> {
                SafetyPageType.DECLARATION
            }
            else -> SafetyPageType.EMERGENCY_CONTACT

        }
    }

    private val safetyInfoVM: SafetyInfoVM by lazy {
        val type = pageType
        // The data is looked up by the resolved page type, so each page's VM starts from what the
        // activity holds for that page.
        val data = activityVM.safetyInfoData[type]
        // Scoped to this fragment, so the factory runs only when the store has no SafetyInfoVM
        // yet. A recreated fragment gets the existing VM back.
        ViewModelProvider(
            this,
            SafetyInfoVM.SafetyInfoVMFactory(
                data,
                type,
                snippetInteractionProvider = SnippetInteractionProvider(
                    requireActivity(),
                    "key_garrania_interaction_source_membership"
                )
            )
        ).get(
            SafetyInfoVM::class.java
        )
    }

    /**
     * Built eagerly at construction, so it already exists when the lazy baseRvView reads it, even
     * though it is declared after it.
     */
    private val stateHolder = SafetyFooterBinder()
    /**
     * Reset to 0 each time the stub is inflated.
     */
    var selectedIndex = 0


    companion object {

    }

    override fun onStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // The empty apply only forces the lazy list setup to run now, before the listeners and
        // collectors below touch the header, footer and list.
        baseRvView.apply { }
        selectedIndex = 0
        // Routes the header's action to onSafetyInfoAction below.
        requireView().findViewById<ZSafetyInfoHeader>(R.id.header)
            .safetyHeaderInteraction = this
        requireView().findViewById<ZSafetyFooter>(R.id.footer).interaction = safetyInfoVM
        // Collection pauses while the view lifecycle is below STARTED and is cancelled when the
        // view is destroyed. The same holds for the three collectors that follow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            safetyInfoVM.footerEnableFlow.collect {
                requireView().findViewById<ZSafetyFooter>(R.id.footer).setState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            safetyInfoVM.nextPageFlow.collect {
                // Null emissions are ignored. Only a real page is handed to the activity VM.
                if (it != null) {
                    activityVM.showNextPage(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            safetyInfoVM.fabButtonData.collect {
                if (it != null) {
                    requireView().findViewById<LinearLayout>(R.id.fab).apply {
                        applyShapeBackgroundDefaults(
                            this,
                            bgColor = AppResources.getColor(R.color.sushi_grey_050),
                            radii = (0..7).map {
                                AppResources.getDimension(R.dimen.size_30)
                            }.toFloatArray(),
                            borderColor = AppResources.getColor(R.color.sushi_grey_300),
                            borderWidth = AppResources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        )
                    }

                    requireView().findViewById<ZTextView>(R.id.fab_title).apply {
                        bindTextViewDefaults(ZTextData.Companion.fromTextData(22, it.title))
                    }
                    requireView().findViewById<ZIconFontTextView>(R.id.fab_icon).apply {
                        bindIconText(
                            ZIconData.Companion.create(
                                it.icon
                                , AppResources.getString(R.string.icon_font_down_arrow_circle)
                            )
                        )
                    }
                    // The button root is shown only when data is present and hidden otherwise, so
                    // clearing the data hides it again.
                    requireView().findViewById<FrameLayout>(R.id.fab_root).visibility = View.VISIBLE
                } else
                    requireView().findViewById<FrameLayout>(R.id.fab_root).visibility = View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            safetyInfoVM.pageTitleData.collect {
                // A null title leaves whatever text was bound before.
                if (it != null)
                    requireView().findViewById<ZTextView>(R.id.safety_info_title).apply {
                        bindTextViewDefaults(it)
                    }
            }

        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        activityVM.fragmentNitroOverlay.observe(viewLifecycleOwner, ObserverSwitch(this))

        // This reads the activity's current page, not this fragment's pageType. The button, scroll
        // and back-arrow listeners are attached only while the activity is on the declaration page
        // at inflation time.
        if (activityVM.currentPage.value == SafetyPageType.DECLARATION) {
            requireView().findViewById<LinearLayout>(R.id.fab).setOnClickListener(
                SafetyInfoFragmentClickListener(this, 0)
            )
            requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
                SafetyInfoScrollListener(this)
            )
            requireView().findViewById<ZIconFontTextView>(R.id.back_arrow)
                .setOnClickListener {
                    requireActivity().onBackPressed()
                }
        }

    }

    // Enables the footer once the last item of the list is visible
    fun checkFooterEnable() {
        // Runs once per call, and only after the view lifecycle reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val flow = safetyInfoVM.footerEnableFlow

            val layoutmgr = requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager

            // If the layout manager is missing or not a LinearLayoutManager, -1 is used as the
            // last visible position.
            val lastvisibleCard = (layoutmgr as?
                    LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1

            val lastitem = baseRvView.rvAdapter.itemCount

            // With 10 items, a last visible position of 9 gives true and 8 gives false. With an
            // empty list, -1 >= -1 also gives true.
            val nav_item_background = lastvisibleCard >= lastitem - 1
            flow.emit(nav_item_background)
        }
    }

    /**
     * The layout must contain every id looked up in this class, such as recycler_view, header,
     * footer, fab and back_arrow.
     */
    override fun getStubLayoutId(): Int {
        return R.layout.layout_safety_info_fragment
    }

    override fun onSafetyInfoAction() {
        // Uses the nullable activity, so nothing happens if the fragment is already detached.
        activity?.onBackPressed()
    }

}
