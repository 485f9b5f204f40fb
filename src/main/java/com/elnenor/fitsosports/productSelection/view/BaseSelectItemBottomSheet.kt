/*
 * Abstract bottom sheet that shows a header title, a grid list and a footer button, all fed by a
 * ListingViewModel. Subclasses supply that model, the adapter and any extra view setup. In
 * onViewCreated it sets up the dialog window, runs initViews, builds the adapter, then wires the
 * grid layout, spacing and click handling and subscribes to the model's LiveData for header,
 * footer, items, overlay, refresh events and dismissibility. Views are looked up by id through a
 * cache that is emptied when the view is destroyed. Dismissing the sheet also finishes its hosting
 * activity.
 */
package com.elnenor.fitsosports.productSelection.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.fitsosports.academy.baseClasses.UniversalAdapterSpacingProvider
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setupDialogWindow
import data.ConfigurableSpacingDecoration
import listing.ListingViewModel

abstract class BaseSelectItemBottomSheet : BaseBottomSheetProviderFragment() {
    lateinit var adapter: UniversalAdapter

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    abstract val viewModel: ListingViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        dialog.setupDialogWindow(activity, view)
        initViews()
        // The adapter must be assigned here, before the layout manager and decoration are set up:
        // the spacing providers get it directly, and SpanItemLookup reads this lateinit field at
        // layout time, which would throw if it were still unset.
        adapter = createAdapter()
        findCachedView<RecyclerView>(R.id.recycler_view).layoutManager =
            SpanLayoutConfigGridLayoutManager(context, spanItemProvider = SpanItemLookup(this)).apply {
                // Makes the layout manager recycle its children when the RecyclerView detaches,
                // instead of keeping them attached.
                recycleChildrenOnDetach = true
            }
        findCachedView<RecyclerView>(R.id.recycler_view).addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    UniversalAdapterSpacingProvider(adapter),
                    AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra),
                    adapter
                )
            )
        )

        viewModel.headerLd.observe(viewLifecycleOwner) {
            applyHeaderData(it)
        }
        viewModel.footerLd.observe(viewLifecycleOwner) {
            applyFooterData(it)
        }
        // Each emission replaces the whole item list in the adapter.
        viewModel.getCuratedList().observe(viewLifecycleOwner) {
            adapter.replaceItems(it)
        }
        // Only models that extend BaseApiVM expose an overlay stream, and that stream may be null,
        // so other models never show the overlay.
        if (viewModel is BaseApiVM<*>) {
            (viewModel as BaseApiVM<*>).nitroOverlayLd?.observe(viewLifecycleOwner) {
                manageNitroOverlay(it)
            }
        }
        // A refresh event redraws every row through notifyDataSetChanged, with no per-item diff.
        viewModel.universalListUpdateEvent.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        viewModel.isBottomSheetDismissible.observe(viewLifecycleOwner) {
            // A null value is ignored, so the sheet keeps its current cancel settings. A real
            // value controls both touch-outside dismissal and back-press cancel.
            it ?: return@observe
            dialog?.setCanceledOnTouchOutside(it)
            isCancelable = it
        }
        // The close icon in the header reports its clicks through a ClickDispatcher bound to this
        // sheet.
        findCachedView<View>(R.id.header_layout)
            .findViewById<ZIconFontTextView>(R.id.cross_button)
            .setOnClickListener(ClickDispatcher(this))
        findCachedView<RecyclerView>(R.id.recycler_view).adapter = adapter
        findCachedView<FrameLayout>(R.id.container).setOutlineExtendBottom(
            AppResources.getDimension2(
                R.dimen.sushi_spacing_base
            )
        )
    }

    fun applyHeaderData(data: TextData?) {
        findCachedView<ZTextView>(R.id.header_title).bindTextViewDefaults(ZTextData.fromTextData(25, data))
    }

    fun applyFooterData(data: FooterSnippetType2Data?) {
        findCachedView<ZFooterSnippetType2>(R.id.bottom_button).setData(data)
    }

    /** State (height) 0 hides the overlay and keeps the last data; any other state shows it. */
    fun manageNitroOverlay(data: NitroOverlayData) {
        val overlay = findCachedView<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)
        overlay.visibility = if (data.height == 0) View.GONE else View.VISIBLE
        if (data.height != 0) overlay.setItem(data)
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    abstract fun createAdapter(): UniversalAdapter

    abstract fun initViews()

    /**
     * Any dismissal, whether by the close button, a touch outside or back, ends the activity
     * behind the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Every id looked up in this class must exist in this layout.
        return inflater.inflate(R.layout.select_buddy_bottom_sheet, container, false)
    }

    // Looks a view up in the fragment's root view and caches it by id once found
    private fun <T : View> findCachedView(id: Int): T {
        // A miss is not stored, so a lookup made before the view exists is retried on the next
        // call.
        var found = viewCache[id]
        if (found == null) {
            found = view?.findViewById(id)
            if (found != null) {
                viewCache[id] = found
            }
        }
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after the view is torn down, so a recreated view never gets references from
        // the old hierarchy.
        clearViewCache()
    }
}
