/*
 * Shows the add-members list as a bottom sheet dialog fragment, or inside a full-screen activity,
 * with BaseRvViewImpl rendering the list and AddMembersViewModel owning its state. Arguments
 * arrive as a serialized map under "extra_params". Page data, the bottom-sheet flag and the
 * action-data flag are read lazily from that map and passed to the view model factory. The view
 * model drives the UI through LiveData for tracking, dismissal, toasts and contact-pick requests.
 * A picked contact comes back through onActivityResult as a cursor. An EventBus RELOAD observer is
 * added in onStart and removed in onDestroyView.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.planDetails.view.TrackingEventObserver
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.ButtonFooterBinder
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.buyMembership.view.BuyingForActivity
import com.elnenor.fitsosports.buyMembership.viewModel.BuyMembershipViewModel
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetCallback
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.fitsosports.memberSelection.addMembers.repo.AddMembersRepo
import com.elnenor.fitsosports.memberSelection.addMembers.repo.AddMembersService
import com.elnenor.fitsosports.memberSelection.addMembers.viewModel.AddMembersViewModel
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.fitsosports.academy.baseClasses.UniversalAdapterSpacingProvider
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setupDialogWindow
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import api.ApiClient
import app.event.Event
import event.EventActionType
import app.event.EventBus
import app.membership.MemberAddedListener
import shared.SharedResources
import app.snippet.data.HeaderSnippetData
import java.util.HashMap

class AddMembersFragment : BottomSheetDialogFragment() {

    /**
     * Null when there are no arguments or when the value is not a HashMap, so every lookup below
     * then yields null.
     */
    private val extraParams: HashMap<String, Any?>? by lazy {
        arguments?.getSerializable("extra_params") as? HashMap<String, Any?>
    }

    /**
     * Null when "page_data" is absent or holds another type; viewModel then reads the same key as
     * EditInfoData, so that key may carry either type.
     */
    private val pageData by lazy {
        extraParams?.get("page_data") as? AddMemberPageActionData
    }

    /**
     * Nullable result: true when "force_bottom_sheet" is exactly true, otherwise whatever
     * AddMembersActivity reports, or null under any other host; callers test == true, so null
     * takes the full-screen path.
     */
    private val isBottomSheet by lazy {
        if (extraParams?.get("force_bottom_sheet") == true) {
            true
        } else {
            (activity as? AddMembersActivity)?.isBottomSheet()
        }
    }

    /**
     * Only a BuyingForActivity host gets a listener, the activity-scoped BuyMembershipViewModel,
     * so the activity and this fragment use one instance; all other hosts pass null to the view
     * model.
     */
    private val communicator: MemberAddedListener? by lazy {
        if (activity is BuyingForActivity)
            ViewModelProvider(requireActivity()).get(BuyMembershipViewModel::class.java)
        else
            null
    }

    /**
     * Only RELOAD events act; their payload is cast to Triple, and a payload of another type still
     * calls onAddMembersSuccess, just with null data.
     */
    private val dataObserver = Observer<Event> { event ->
        event?.let {
            when (it.type) {
                EventActionType.RELOAD -> {
                    (it.data as? Triple<*, *, *>).let { data ->
                        viewModel.onAddMembersSuccess(data = data, string = null)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Lazy because it calls requireView(), which throws before onCreateView returns a view;
     * onViewCreated touches it first.
     */
    private val baseRvView: BaseRvViewImpl<AddMemberPageActionData> by lazy {
        BaseRvViewImpl(
            recyclerView = requireView().findViewById(R.id.rcv_add_members),
            overlay = requireView().findViewById(R.id.nitro_overlay),
            footerBinder = ButtonFooterBinder(),
            headerBinder = object : HeaderBinder {
                // A null or non-HeaderData value leaves both headers untouched; otherwise the
                // header matching isBottomSheet is made visible and its title view bound, the
                // other header keeping its layout visibility.
                override fun bind(view: View, data: HeaderSnippetData?) {
                    val headerData = data as? HeaderData
                    headerData?.let {
                        val titleData = ZTextData.fromTextData(25, it.title)
                        if (isBottomSheet == true) {
                            requireView()
                                .findViewById<View>(R.id.header_layout_bottom_sheet)
                                .visibility = View.VISIBLE
                            requireView()
                                .findViewById<View>(R.id.header_layout_bottom_sheet)
                                .findViewById<ZTextView>(R.id.header_title)
                                .bindTextViewDefaults(titleData)
                        } else {
                            requireView()
                                .findViewById<View>(R.id.header_layout_full_screen)
                                .visibility = View.VISIBLE
                            requireView()
                                .findViewById<View>(R.id.header_layout_full_screen)
                                .findViewById<ZTextView>(R.id.titleHeader)
                                .bindTextViewDefaults(titleData)
                        }
                    }
                }
            },
            header = requireView().findViewById(R.id.header_layout_bottom_sheet),
            footer = requireView().findViewById<com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2>(R.id.footer),
            owner = viewLifecycleOwner,
            viewModel = viewModel,
            verticalRenders = SnippetViewRendererFactory.createRenderers(
                viewModel,
                listOf(
                    AddMemberItemRenderer(viewModel),
                    BuyingForItemRenderer(null)
                )
            ),
            context = requireContext(),
            spacingConfigurationProvider = { buildSpacingProvider: UniversalAdapter ->
                HomeSpacingConfigurationExtensionProvider(
                    spacingHelper = UniversalAdapterSpacingProvider(baseRvView.rvAdapter),
                    spacing = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter = baseRvView.rvAdapter,
                )
            }
        )
    }

    /**
     * Built by calling the factory's create directly rather than through a ViewModelProvider; it
     * receives the lazy values above, so reading it also resolves pageData, communicator and
     * isBottomSheet.
     */
    val viewModel: AddMembersViewModel by lazy {
        AddMembersViewModel.ViewModelFactory(
            pageData ?: AddMemberPageActionData(
                null,
                extraParams?.get("page_data") as? EditInfoData
            ),
            communicator,
            isBottomSheet,
            extraParams?.get("is_action_data") as? Boolean,
            extraParams,
            AddMembersRepo(ApiClient.create(AddMembersService::class.java)),
            SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_membership",
                popupDataHandlers = PopupDataHandlers(
                    customAlertPopupDataHandler = ActionDataPopupDataHandlerImpl(
                        {
                            // Refers back to viewModel, but only when a popup action fires, after
                            // this lazy has already finished initialising.
                            viewModel.handleClickActionEvent(
                                it, SnippetClickHandlerData(fromActionData = true)
                            )
                        },
                        { false }
                    )
                )
            )
        ).create(AddMembersViewModel::class.java)
    }

    /**
     * Uses the same style that getTheme returns, so the dialog and the fragment theme agree.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Contact picked from the phone book
        if (requestCode == 7001 && resultCode == Activity.RESULT_OK) {
            // Stays null when the result carries no URI, and inflateNamePhone is still called with
            // null.
            var cursor: Cursor? = null
            val fullPath = data?.data
            if (fullPath != null)
                cursor = activity?.contentResolver?.query(fullPath,
                    null, null, null, null)
            viewModel.inflateNamePhone(cursor)
        }
        // Called for every request code, including 7001.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // With a host activity the inflater is cloned with a themed wrapper, so the layout
        // resolves attributes against that theme; without one the given inflater is used
        // unchanged.
        return activity?.let {
            inflater.cloneInContext(ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar))
                .inflate(R.layout.layout_add_members, container, false)
        } ?: inflater.inflate(R.layout.layout_add_members, container, false)
    }

    /**
     * Hides the keyboard on teardown; with no focused view the decor root view supplies the window
     * token hideSoftInputFromWindow needs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        try {
            val currentFocus: View? = activity?.currentFocus ?: activity?.window?.decorView?.rootView
            if (activity != null && currentFocus != null) {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isAcceptingText) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        } catch (e: Exception) {
            // The exception is reported and not rethrown, so observer removal below still runs.
            CrashLogger.reportException(e)
        }
        // Balances the addObserver in onStart so a destroyed view no longer receives RELOAD
        // events.
        EventBus.removeObserver(EventActionType.RELOAD, dataObserver)
    }

    /**
     * Tracks "page_dismiss" with the latest tracking value, then tells a BottomSheetCallback host
     * that data changed; reading viewModel here creates it if it was never built.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(
            viewModel.trackingLd.value, "page_dismiss"
        )
        (activity as? BottomSheetCallback)?.onDataUpdated(true, null)
    }

    override fun onStart() {
        super.onStart()
        // Registered each time the fragment starts; removal happens in onDestroyView.
        EventBus.addObserver(EventActionType.RELOAD, dataObserver)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Dialog window setup and bottom outline extension apply only in bottom-sheet mode.
        if (isBottomSheet == true) {
            setupDialogWindow(dialog, activity, view)
            view.findViewById<ConstraintLayout>(R.id.container).setOutlineExtendBottom(AppResources.getDimension(
                R.dimen.sushi_spacing_base
            ))
        }

        (activity as? ApiCallMultiActionListener)?.setApiCallMultiActionListener(viewModel)

        // Bare reference forces the lazy list setup, which binds the recycler, header, footer and
        // overlay to viewModel under viewLifecycleOwner.
        baseRvView

        viewModel.trackingLd.observe(
            viewLifecycleOwner,
            TrackingEventObserver.addMembersTracker
        )
        // Dismissal is delegated to AddMembersObserver bound to this fragment.
        viewModel.dismissLd.observe(viewLifecycleOwner, AddMembersObserver(this, 0))
        viewModel.showToastLd.observe(viewLifecycleOwner) {
            it?.let { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

        // Each emission opens the phone-number contact picker; request code 7001 must match the
        // check in onActivityResult.
        viewModel.openPhoneBookLd.observe(
            viewLifecycleOwner, {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                    7001
                )
            }
        )

        view.findViewById<ZFooterSnippetType2>(R.id.footer).apply {
            // Footer clicks are routed to the view model.
            interaction = viewModel
        }

        // Acts only under an AddMembersActivity host, which finishes with RESULT_OK and an empty
        // intent; under other hosts the click does nothing.
        view.findViewById<View>(R.id.header_layout_bottom_sheet)
            .findViewById<ZIconFontTextView>(R.id.cross_button)
            .setOnClickListener {
                (activity as? AddMembersActivity)?.let {
                    it.setResult(Activity.RESULT_OK, Intent())
                    it.finish()
                }
            }

        // Finishes without setting a result, unlike the cross button.
        view.findViewById<View>(R.id.header_layout_full_screen)
            .findViewById<ZIconFontTextView>(R.id.backButton)
            .setOnClickListener {
                (activity as? AddMembersActivity)?.finish()
            }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    companion object
}
