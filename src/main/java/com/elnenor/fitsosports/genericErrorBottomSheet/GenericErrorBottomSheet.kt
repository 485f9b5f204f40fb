/*
 * Error bottom sheet that takes GenericErrorBottomSheetData from the "page_data" entry of the
 * serialized "extra_params" argument map. It hands that data to a view model built through its
 * factory. The empty-state view uses the view model both for its interaction and for its footer
 * button. In onViewCreated, initData runs before the emptyViewLd observer is attached. Looked-up
 * views are cached until the view is destroyed.
 */
package com.elnenor.fitsosports.genericErrorBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setupDialogWindow
import app.ui.callbacks.ClickDispatcher

class GenericErrorBottomSheet : BaseBottomSheetProviderFragment() {

    // Looked-up views are kept until the view is destroyed
    private val sheetViewCache: MutableMap<Int, View?> = mutableMapOf()
    private fun <T : View?> findViewCached(id: Int): T? {
        return sheetViewCache.getOrPut(id) {
            view?.findViewById<T>(id)
        } as? T
    }

    /**
     * Null when there are no arguments or the entry is not a HashMap, which leaves pageData null
     * as well.
     */
    private val extraParams: HashMap<String, Any>? by lazy {
        arguments?.getSerializable("extra_params") as? HashMap<String, Any>
    }

    private val pageData: GenericErrorBottomSheetData? by lazy {
        extraParams?.get("page_data") as? GenericErrorBottomSheetData
    }

    /**
     * Built on first use by calling the factory's create directly. Because it uses
     * requireActivity, that first access must happen while the fragment is attached.
     */
    private val viewModel: GenericErrorBottomSheetVM by lazy {
        GenericErrorBottomSheetVM.GenericErrorBottomSheetVMFactory(
            pageData,
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_cart"
            ) {}
        ).create(GenericErrorBottomSheetVM::class.java)
    }

    /**
     * When an activity is present, the layout is inflated with ZomatoAppBaseTheme_NoActionBar.
     * Otherwise it falls back to the plain inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var parentView: View?
        activity?.run {
            val localInflater: LayoutInflater = inflater.cloneInContext(ContextThemeWrapper(this, R.style.ZomatoAppBaseTheme_NoActionBar))
            parentView = localInflater.inflate(R.layout.generic_error_bottom_sheet_layout, container, false)
            if (parentView != null) {
                return@onCreateView parentView
            }
        }
        parentView = inflater.inflate(R.layout.generic_error_bottom_sheet_layout, container, false)
        return parentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sheetViewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.bottom_sheet_root)
            ?.setOutlineExtendBottom(AppResources.getDimension2(R.dimen.sushi_spacing_base))

        setupDialogWindow(dialog, activity, view)

        findViewCached<FrameLayout>(R.id.iv_close)
            ?.setOnClickListener(ClickDispatcher(this))
        // The same view model serves as the empty view's interaction and as its footer button
        // handler.
        findViewCached<EmptyViewType1>(R.id.empty_view)?.interaction = viewModel
        findViewCached<EmptyViewType1>(R.id.empty_view)?.setFooterButtonInteraction(viewModel)
        // Data is set up before observation begins, so the observer sees the initialised LiveData.
        viewModel.initData()
        viewModel.emptyViewLd.observe(viewLifecycleOwner, ObserverSwitch(this))
    }

    companion object {
        const val DEFAULT_ERROR_TYPE = 0
    }

    override fun getTheme() = R.style.TransparentBottomSheetDialog
}
