/*
 * Bottom sheet for OTP entry that drives its behaviour through OTPVerificationViewModel. Page data
 * arrives inside a serializable "extra_params" map in the fragment arguments. That data goes to
 * the view model factory, together with a repo over a Retrofit-created API. onViewCreated wires
 * the close button and OTP text watcher, registers the view model with the activity when it
 * accepts one, and attaches an observer to each LiveData. It calls fetchInitialData only after
 * that, so the observers are already in place. Dismissing the sheet sends a tracking event and
 * finishes the host activity.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.bookingSlots.view.BookingsDataObserver
import com.elnenor.fitsosports.memberSelection.otpVerification.data.OTPVerificationData
import com.elnenor.fitsosports.memberSelection.otpVerification.repo.OTPVerificationApi
import com.elnenor.fitsosports.memberSelection.otpVerification.repo.OTPVerificationRepo
import com.elnenor.fitsosports.memberSelection.otpVerification.viewModel.OTPVerificationViewModel
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.ClickActionConfig
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZOtpEditText
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import api.ApiClient
import shared.SharedResources

class OTPVerificationBottomSheet : BottomSheetDialogFragment(){
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {}

    /**
     * Read once, on first access. It is null if the arguments are missing or the stored value is
     * not a HashMap, which in turn makes pageData null.
     */
    private val extraParams : HashMap<String,Any>? by lazy {
        arguments?.getSerializable("extra_params") as? HashMap<String, Any>
    }

    /**
     * Null when extraParams is null or its "page_data" entry is not an OTPVerificationData; the
     * factory receives that null unchanged.
     */
    private val pageData: OTPVerificationData? by lazy {
        extraParams?.get("page_data") as? OTPVerificationData
    }

    /**
     * Built on first access, which needs an attached activity because of requireActivity. The
     * popup handler's lambda refers back to viewModel itself; this works only because the lambda
     * runs later, after the lazy value is set. It then forwards popup actions to
     * handleClickActionEvent with openClickActionInSnippetInteractionProvider enabled.
     */
    val viewModel : OTPVerificationViewModel by lazy {
        OTPVerificationViewModel.OTPVerificationViewModelFactory(
                pageData,
                OTPVerificationRepo(ApiClient.create(OTPVerificationApi::class.java)),
                SnippetInteractionProvider(
                        requireActivity(),
                        "key_garrania_interaction_source_membership",
                        null,
                        PopupDataHandlers(
                                customAlertPopupDataHandler =
                                ActionDataPopupDataHandlerImpl({ actionData ->
                                    viewModel.handleClickActionEvent(
                                            actionData,
                                            ClickActionConfig(openClickActionInSnippetInteractionProvider = true)
                                    )
                                }, { false })
                        )
                )
        ).create(OTPVerificationViewModel::class.java)
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates with a cloned inflater wrapped in the app theme, so the layout's views get that
        // theme rather than the transparent dialog style from getTheme.
        return inflater.cloneInContext(
                ContextThemeWrapper(activity, R.style.ZomatoAppBaseTheme_NoActionBar)
        ).inflate(R.layout.layout_otp_fragment, container, false)
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
        // Hide the soft keyboard if it is showing
        try {
            // Falls back to the decor view's root when nothing has focus, since hiding the
            // keyboard only needs some view's window token.
            val view = activity?.currentFocus ?:
            activity?.window?.decorView?.rootView

            if (activity != null && view != null) {
                val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Only asks to hide the keyboard when the input method reports it is accepting
                // text.
                if(inputMethodManager.isAcceptingText) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } catch (e : Exception) {
            // Any failure here is reported and swallowed, so pausing the sheet is not interrupted
            // by this step.
            CrashLogger.reportException(e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the current tracking value, possibly null, with "page_dismiss"; if the cached
        // model or its analytics is null, nothing is sent.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(viewModel.trackingLd.value,"page_dismiss")
        // Finishing the host activity means closing the sheet by any route also closes the screen
        // beneath it.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val containerLayout = requireView().findViewById<ConstraintLayout>(R.id.container)
        // Extends the container's outline below its bottom edge by the base spacing.
        containerLayout.setOutlineExtendBottom(AppResources.getDimen(R.dimen.sushi_spacing_base))

        (activity as? ApiCallMultiActionListener)?.setApiCallMultiActionListener(viewModel)

        // The cross button inside the header view simply dismisses, which triggers the tracking
        // and activity finish in onDismiss.
        requireView().findViewById<View>(R.id.header).findViewById<ZIconFontTextView>(R.id.cross_button).setOnClickListener { dismiss() }
        // Every edit in the OTP field is routed to the view model's watcher.
        requireView().findViewById<ZOtpEditText>(R.id.otp_edit_text).addTextChangedListener(viewModel.otpEditTextTextWatcher)
        viewModel.trackingLd.observe(viewLifecycleOwner,BookingsDataObserver.pageSuccessObserver)
        // Each stream gets its own OtpVerificationObserver holding this fragment and a distinct
        // index from 0 to 7. All are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.headerLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,0))
        viewModel.titleLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,1))
        viewModel.infoTextLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,2))
        viewModel.resendButtonLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,3))
        viewModel.timerLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,4))
        viewModel.otpLoaderLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,5))
        viewModel.infoMsgLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,6))
        viewModel.dismissActionLd.observe(viewLifecycleOwner,OtpVerificationObserver(this,7))

        // Called last so that every LiveData above already has its observer when the first data is
        // produced.
        viewModel.fetchInitialData()
    }
}
