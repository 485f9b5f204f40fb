/*
 * Base bottom sheet for choosing members: it inflates a themed layout, lets the subclass set up
 * its views, then builds a UniversalAdapter from the subclass's interaction and attaches it to a
 * grid recycler view. Back presses and outside touches do not close the sheet. onFinished
 * dismisses it, and any dismissal also finishes the host activity. Subclasses supply setupViews
 * and getInteraction.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.UniversalAdapterSpacingProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.snippets.BuddyItemSnippetAdapter
import com.elnenor.uikit.snippets.InformationForSnippet
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.AddProBuddyViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.InformationForSnippetRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ProBuddyDetailRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ProBuddyHeaderRenderer
import com.elnenor.uikit.utils.setOutlineExtendBottom
import app.ui.common.FinishListener
import data.ConfigurableSpacingDecoration
import kotlinx.android.synthetic.main.select_buddy_bottom_sheet.*

abstract class BaseSelectMembersBottomSheet : BaseBottomSheetProviderFragment(), FinishListener {

    // Assigned in onViewCreated after setupViews has run, so reading it from setupViews throws
    // UninitializedPropertyAccessException.
    lateinit var adapter: UniversalAdapter

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    override fun onFinished() {
        dismiss()
    }

    // The first successful lookup is stored in viewCache. A view that is not found, or a sheet
    // with no view yet, yields null and caches nothing.
    open fun findCachedView(byId: Int): View? =
        viewCache[byId] ?: view?.findViewById<View>(byId)?.also { viewCache[byId] = it }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wraps the host activity in the no-action-bar app theme so the sheet inflates with it.
        // With no activity attached, the given inflater is used unchanged.
        return activity?.let { activity ->
            val contextThemeWrapper = ContextThemeWrapper(
                activity,
                R.style.ZomatoAppBaseTheme_NoActionBar
            )

            val localInflater = inflater.cloneInContext(contextThemeWrapper)
            localInflater.inflate(R.layout.select_buddy_bottom_sheet, container, false)
        } ?: inflater.inflate(R.layout.select_buddy_bottom_sheet, container, false)
    }

    // Returns null, so InformationForSnippetRenderer receives no interaction unless a subclass
    // overrides this.
    override fun <T> resolve(clazz: Class<T>): T? {
        return null
    }

    // Closing the sheet in any way also closes the activity that hosts it.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These are set before the views are built, so from the start the sheet closes only
        // through explicit dismiss calls.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        setupViews()
        val listUniversalRecyclerViewRenderers = listOf(
            BuddyItemSnippetAdapter(getInteraction()),
            ProBuddyHeaderRenderer(getInteraction()),
            ProBuddyDetailRenderer(),
            AddProBuddyViewRenderer(getInteraction()),
            InformationForSnippetRenderer(resolve(InformationForSnippet.InformationForSnippetInteraction::class.java)),
        )
        // With an interaction, the factory's renderers come first and the member renderers are
        // appended after them. Without one, only the five member renderers are used.
        adapter = getInteraction()?.let {
            val renderers = SnippetViewRendererFactory.createRenderers(it).toMutableList<Any?>()
            renderers.addAll(listUniversalRecyclerViewRenderers)
            UniversalAdapter(renderers)
        } ?: UniversalAdapter(listUniversalRecyclerViewRenderers)

        // The spacing decoration reads the adapter assigned just above. The recycler's adapter
        // itself is set only after this block.
        recycler_view.apply {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    requireContext(),
                    itemSnippetSpanLookUp = SelectMembersSpanLookup(
                        this@BaseSelectMembersBottomSheet
                    )
                ).apply {
                    isItemPrefetchEnabled = true
                }
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationExtensionProvider(
                        UniversalAdapterSpacingProvider(this@BaseSelectMembersBottomSheet.adapter),
                        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        this@BaseSelectMembersBottomSheet.adapter
                    )
                )
            )
        }
        // Clicks on the header's cross button go through a ClickDispatcher that wraps this sheet.
        header_layout.findViewById<ZIconFontTextView>(R.id.cross_button).setOnClickListener(ClickDispatcher(this))
        recycler_view.adapter = adapter
        container.setOutlineExtendBottom(AppResources.getDimension(R.dimen.sushi_spacing_base))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    abstract fun setupViews()

    // May return null. The member renderers then get a null interaction, and the factory renderers
    // are left out.
    abstract fun getInteraction(): BaseSelectMemberInteraction?
}
