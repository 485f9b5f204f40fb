/*
 * Shows a bottom sheet for choosing members when cancelling a booking, driven by a lazily built
 * CancelBookingVM. Building that view model wires in three things: a BookingService client, an
 * interaction provider whose custom alert popups send clicks back into the view model, and cancel
 * data from the hosting activity. setupViews then observes the view model's LiveData, starts it
 * and gives it the footer's interactions.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import api.ApiClient
import com.elnenor.fitsosports.bookingDetail.repo.BookingService
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.bookings.model.CancelUserData
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2

class CancellableSelectMemberSheet : BaseSelectMembersBottomSheet() {
    /**
     * The base sheet receives the same CancelBookingVM through this override, so the first read
     * here triggers the lazy creation below.
     */
    override fun getInteraction(): BaseSelectMemberInteraction = viewModel
    val viewModel: CancelBookingVM by lazy {
        val repo = ApiClient.create(BookingService::class.java)
        val activity = requireActivity()
        val impl = ActionDataPopupDataHandlerImpl(
            {
                // Reads viewModel only when a popup click arrives, after the lazy initializer has
                // finished, so this self-reference does not recurse.
                viewModel.handleClickActionEvent(it, null)
            },
            {
                true
            }
        )
        val interactionProvider = SnippetInteractionProvider(
            activity,
            "key_garrania_interaction_source_booking",
            popupDataHandlers = PopupDataHandlers(customAlertPopupDataHandler = impl)
        )
        // Null when the host is not a BaseSelectMembersActivity or its api_data entry is missing
        // or not a CancelUserData; the null is still passed to the factory.
        val params =
            (activity as? BaseSelectMembersActivity)?.postbackParams?.get("api_data") as? CancelUserData
        CancelBookingVM.Factory(
            repo,
            interactionProvider,
            params,
        ).create(CancelBookingVM::class.java)
    }

    override fun setupViews() {
        // Each observer is bound to viewLifecycleOwner and tagged with its own index, 0 through 8,
        // one per LiveData stream.
        viewModel.universalListUpdateEvent.observe(
            viewLifecycleOwner,
            CancellableSheetObserver(this, 0)
        )
        viewModel.headerData.observe(viewLifecycleOwner, CancellableSheetObserver(this, 1))
        viewModel.bottomButtonData.observe(viewLifecycleOwner, CancellableSheetObserver(this, 2))
        viewModel.curatedListRvLd.observe(viewLifecycleOwner, CancellableSheetObserver(this, 3))
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, CancellableSheetObserver(this, 4))
        viewModel.isErrorLd.observe(viewLifecycleOwner, CancellableSheetObserver(this, 5))
        viewModel.selectAllGuestUser.observe(viewLifecycleOwner, CancellableSheetObserver(this, 6))
        viewModel.guestUserData.observe(viewLifecycleOwner, CancellableSheetObserver(this, 7))
        viewModel.ownerSelectedErrorData.observe(
            viewLifecycleOwner,
            CancellableSheetObserver(this, 8)
        )
        // Runs only after all nine observers are attached.
        viewModel.invokeHandleResult()
        requireView().findViewById<ZFooterSnippetType2>(R.id.bottom_button).interaction =
            viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
