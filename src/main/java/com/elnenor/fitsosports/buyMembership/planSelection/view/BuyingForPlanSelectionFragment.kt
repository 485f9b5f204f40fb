/*
 * Bottom sheet where a member chooses a plan, a start date and a preferred centre. It reads an
 * "extra_params" argument map and builds the view model from it, using a membership view model
 * shared across the activity as the proceed listener. The view model publishes LiveData that
 * onViewCreated renders into the header, the footer, three section containers and an overlay.
 * Other LiveData opens the date picker, tooltips, the preferred-centre screen, an age sheet and
 * alert popups. Dismiss events on the event bus cancel the dialog, and every dismissal notifies
 * the host activity.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.planSelection.viewModel.BuyingForPlanSelectionVM
import com.elnenor.fitsosports.buyMembership.repository.BuyingForRepo
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity
import com.elnenor.fitsosports.buyMembership.viewModel.BuyMembershipViewModel
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetCallback
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.showAlertPopup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import api.ApiClient

import app.event.Event
import app.event.EventBus

import events.DismissDetailPageEvent
import events.DismissPageAndOpenAddressEvent
import events.DismissPageEvent
import events.PreferredCentreSelected
import com.elnenor.uikit.data.action.SelectPreferredCentre

import membership.MembershipProceedListener

import app.api.membership.MembershipApi

import kotlinx.coroutines.launch

class BuyingForPlanSelectionFragment : BottomSheetDialogFragment() {
    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * The map is accepted only if it is a HashMap. The unchecked cast does not check its contents,
     * but the values are read below with safe casts, so a wrong type gives null instead of a
     * crash.
     */
    private val extraParams: HashMap<String, Any>? by lazy {
        val serializable = arguments?.getSerializable("extra_params")
        if (serializable is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            serializable as HashMap<String, Any>
        } else {
            null
        }
    }

    /**
     * This observer, and the two below, each cancel the dialog when their bus event fires. They
     * are registered for different events, and cancelling leads to onDismiss.
     */
    private var ordersObserver: Observer<Event> = Observer { dialog?.cancel() }

    private var ordersObserver2: Observer<Event> = Observer { dialog?.cancel() }

    private val dismissObserver: Observer<Event> = Observer { dialog?.cancel() }

    /** The centre picked in PreferredCenterActivity fills the preferred-centre section; other payloads pass null. */
    private val preferredCentreObserver: Observer<Event> = Observer {
        viewModel.inflatePreferredCenterData(it.data as? SelectPreferredCentre)
    }

    /**
     * Null when the key is absent or holds something other than BuyingForData.
     */
    private val pageData: BuyingForData? by lazy {
        extraParams?.get("page_data") as? BuyingForData
    }

    /**
     * Null when absent, and the factory then receives false.
     */
    private val isActionData: Boolean? by lazy {
        extraParams?.get("is_action_data") as? Boolean
    }

    var formattedStartDate: String? = null

    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance.
     */
    private val communicator by lazy {
        ViewModelProvider(requireActivity()).get(BuyMembershipViewModel::class.java)
    }

    /**
     * Calling the factory's create directly gives this fragment its own instance, which is not
     * kept in a ViewModelStore. The first access needs an attached activity, and the communicator
     * cast needs BuyMembershipViewModel to implement MembershipProceedListener.
     */
    private val viewModel: BuyingForPlanSelectionVM by lazy {
        BuyingForPlanSelectionVM.ViewModelFactory(
            pageData,
            communicator as MembershipProceedListener,
            isActionData ?: false,
            @Suppress("UNCHECKED_CAST") (extraParams as HashMap<String, Any?>?),
            BuyingForRepo(
                ApiClient.create(MembershipApi::class.java)
            ),
            SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_membership"
            )
        ).create(BuyingForPlanSelectionVM::class.java)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the page after any returning activity, whatever the request or result code. This
        // includes the preferred-centre screen started with code 102.
        viewModel.fetchInitialData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an activity, the layout is inflated with the plain inflater. Otherwise it is
        // inflated through a themed wrapper, so its views resolve attributes from the app base
        // theme.
        val context2 = activity?.let {
            ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar)
        } ?: run {
            return inflater.inflate(R.layout.buying_for_plan_selection_fragment, container, false)
        }
        return inflater.cloneInContext(context2).inflate(
            R.layout.buying_for_plan_selection_fragment,
            container,
            false
        ) ?: inflater.inflate(
            R.layout.buying_for_plan_selection_fragment,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the four registrations made in onResume, using the same observer instances.
        EventBus.removeObserver(DismissPageEvent, dismissObserver)
        EventBus.removeObserver(DismissPageAndOpenAddressEvent, ordersObserver)
        EventBus.removeObserver(DismissDetailPageEvent, ordersObserver2)
        EventBus.removeObserver(PreferredCentreSelected, preferredCentreObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After the base dismissal, a host implementing BottomSheetCallback hears about it. This
        // happens for every path: the cross button, bus events, the age sheet and view model
        // requests.
        super.onDismiss(dialog)
        (activity as? BottomSheetCallback)?.onDataUpdated(true, null)
    }

    override fun onResume() {
        super.onResume()
        // These registrations run on each resume, and their counterpart removals run only in
        // onDestroy.
        EventBus.addObserver(DismissPageEvent, dismissObserver)
        EventBus.addObserver(DismissPageAndOpenAddressEvent, ordersObserver)
        EventBus.addObserver(DismissDetailPageEvent, ordersObserver2)
        EventBus.addObserver(PreferredCentreSelected, preferredCentreObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val container = requireView().findViewById<ConstraintLayout>(R.id.container)
        // Rounds the container's outline using the base spacing as the corner radius.
        container?.setOutlineExtendBottom(
            cornerRadius = AppResources.getDimension(R.dimen.sushi_spacing_base),
        )

        val headerContainer = requireView().findViewById<View>(R.id.header_layout)
        headerContainer?.setOutlineExtendBottom(
            cornerRadius = AppResources.getDimension(R.dimen.sushi_spacing_base),
        )

        // Hidden until headerLd supplies non-empty text. INVISIBLE keeps the title's space in the
        // layout.
        headerContainer?.findViewById<ZTextView>(R.id.header_title)?.visibility = View.INVISIBLE
        headerContainer?.findViewById<ZIconFontTextView>(R.id.cross_button)?.setOnClickListener {
            dismiss()
        }

        // Pointing each section's interaction at the view model sends its clicks there. The footer
        // is reassigned whenever new footer data arrives.
        requireView().findViewById<ZFooterSnippetType2>(R.id.footer)?.interaction = viewModel

        requireView().findViewById<SectionPlaceholderContainerView>(R.id.plan_layout)
            ?.interaction = viewModel

        requireView().findViewById<SectionPlaceholderContainerView>(R.id.plan_start_date_layout)?.interaction = viewModel

        requireView().findViewById<SectionPlaceholderContainerView>(R.id.preferred_center_layout)?.interaction = viewModel

        // Eight equal radius values round every corner of the grey background, which also has a
        // one-size stroke.
        requireView().findViewById<LinearLayout>(R.id.container_layout).applyShapeBackgroundDefaults(
            AppResources.getColor(R.color.sushi_grey_050),
            FloatArray(8) { AppResources.getDimension(R.dimen.dimen_10) },
            AppResources.getColor(R.color.sushi_grey_200),
            AppResources.getDimensionPixelOffset(R.dimen.size_1)
        )

        viewModel.dismissPage.observe(viewLifecycleOwner) {
           dismiss()
        }

        viewModel.nitroOverlayLd.observe(viewLifecycleOwner) { overlayData ->
            requireView().findViewById<com.elnenor.uikit.overlay.NitroOverlay<com.elnenor.uikit.overlay.NitroOverlayData>>(R.id.overlay_snippet)
                ?.setItem(overlayData)
        }

        // Example: null or empty text leaves the title INVISIBLE, while any non-empty text makes
        // it VISIBLE and shows it.
        viewModel.headerLd.observe(viewLifecycleOwner) {
            headerContainer?.findViewById<ZTextView>(R.id.header_title)?.apply {
                visibility = if (it?.text.isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                text = it?.text
            }
        }

        viewModel.footerLd.observe(viewLifecycleOwner) {
            val footerContainer =
                requireView().findViewById<ZFooterSnippetType2>(R.id.footer)
            footerContainer?.interaction = viewModel
            footerContainer?.setData(it)
        }

        viewModel.planContainerLd.observe(viewLifecycleOwner) {
            val container =
                requireView().findViewById<SectionPlaceholderContainerView>(R.id.plan_layout)
            container?.setData(it)
        }

        viewModel.dateContainerLd.observe(viewLifecycleOwner) {
            val container =
                requireView().findViewById<SectionPlaceholderContainerView>(R.id.plan_start_date_layout)
            container?.setData(it)
        }

        viewModel.preferredCenterContainerLd.observe(viewLifecycleOwner) {
            val container =
                requireView().findViewById<SectionPlaceholderContainerView>(R.id.preferred_center_layout)
            container?.setData(it)
        }

        // The pair holds the start date in seconds and the maximum number of days. The dialog is
        // launched in lifecycleScope, so it does not open if the fragment is destroyed first.
        viewModel.showDateLd.observe(viewLifecycleOwner) { pair ->
            context?.let { ctx ->
                lifecycleScope.launch {
                    showDatePickerDialog(ctx, viewModel, pair)
                }
            }
        }

        // The result returns through onActivityResult, which reloads the page. A chosen centre can
        // also arrive through the PreferredCentreSelected bus event.
        viewModel.startPreferredCenterFlow.observe(viewLifecycleOwner) {
            activity?.let { host ->
                @Suppress("DEPRECATION")
                startActivityForResult(
                    android.content.Intent(host, com.elnenor.fitsosports.bookingSlots.view.PreferredCenterActivity::class.java)
                        .putExtra("PARAMS", it),
                    102
                )
            }
        }

        // The first value is the tooltip's action data and the second is the section id. Nothing
        // is shown when the action data is null.
        viewModel.tooltipLd.observe(viewLifecycleOwner) { tooltip ->
            tooltip?.first?.let { actionData ->
                lifecycleScope.launch {
                    showActionTooltip(this@BuyingForPlanSelectionFragment, tooltip.second, actionData)
                }
            }
        }

        viewModel.openAgeBottomSheet.observe(viewLifecycleOwner) {
            // The age sheet opens in its own activity and replaces this one, which closes.
            context?.let { ctx -> BaseBottomSheetActivity.start(ctx, it, "age_bottom_sheet") }
            // Dismissing here also triggers the onDismiss callback to the host.
            this.dismiss()
        }

        // Popup buttons hand their click actions back to the view model
        viewModel.showAlertPopup.observe(viewLifecycleOwner) {
            showAlertPopup(requireActivity(), it, BuyingForPlanActionHandler(this, viewModel))
        }
        // The initial load starts only after every observer and interaction is attached, and it
        // runs again whenever the view is recreated.
        viewModel.fetchInitialData()
    }

    companion object {

    }
}
