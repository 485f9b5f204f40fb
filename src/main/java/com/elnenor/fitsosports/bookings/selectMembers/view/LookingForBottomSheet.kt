/*
 * Shows a LookingFor selection list inside the shared select-item bottom sheet. Page data is read
 * lazily from the fragment arguments and passed, with a snippet interaction provider, into a
 * LookingForViewModel. The base class reaches that view model through the viewModel override, and
 * it also handles row interactions through the adapter's single renderer. initViews hides the
 * footer button and starts the first fetch.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.productSelection.data.LookingForData
import com.elnenor.fitsosports.productSelection.view.BaseSelectItemBottomSheet
import com.elnenor.fitsosports.productSelection.viewModel.LookingForViewModel
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import listing.ListingViewModel
import com.elnenor.uikit.torlaNia.type15.FImageTextType15Renderer

class LookingForBottomSheet : BaseSelectItemBottomSheet() {
    override val viewModel: ListingViewModel
        get() = lookingForViewModel

    private val lookingForViewModel: LookingForViewModel by lazy {
        val viewModel = LookingForViewModel.LookingForViewModelFactory(
            pageData,
            SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_safety_info_list"
            )
        )
            .create(LookingForViewModel::class.java)
        viewModel
    }

    private val pageData: LookingForData? by lazy {
        // Yields null if the arguments, the extraParams map or a LookingForData under page_data is
        // missing, and that null goes on to the view model factory.
        val extraParams = arguments?.getSerializable("extraParams") as? HashMap<String, Any>
        val pageData = extraParams?.get("page_data") as? LookingForData
        pageData
    }

    override fun createAdapter(): UniversalAdapter {
        return UniversalAdapter(
            listOf(
                FImageTextType15Renderer(lookingForViewModel)
            )
        )
    }

    override fun initViews() {
        requireView().findViewById<ZFooterSnippetType2>(R.id.bottom_button).visibility = View.GONE
        lookingForViewModel.fetchInitialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "LookingForBottomSheet"
    }

}
