/*
 * A lazily inflated fragment that shows a list of snippets passed in its arguments. Once the stub
 * is inflated, it builds a UniversalAdapter from renderers made for the interaction provider. It
 * sets a grid layout manager fed by FragmentItemProvider and adds a spacing decoration. It then
 * converts the "item_list" argument into adapter items. The adapter is lateinit and assigned only
 * in onStubInflated, so reading it before inflation throws.
 */
package com.elnenor.fitsosports.baseClasses

import android.os.Bundle
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import data.ConfigurableSpacingDecoration
import kotlinx.android.synthetic.main.generic_fragment_layout.*
import com.elnenor.uikit.snippets.SnippetResponseData
import snippet.spacing.SnippetSpacingDecoration
import java.util.ArrayList

class GenericFragment(private val interaction: BaseSnippetInteractionProvider) : LazyStubFragment(){

    lateinit var adapter: UniversalAdapter

    override fun getStubLayoutId(): Int = R.layout.generic_fragment_layout

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        val rendererList = SnippetViewRendererFactory.createRenderers(interaction)
        adapter = UniversalAdapter(rendererList)
        rcv_list.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@GenericFragment.context,
                FragmentItemProvider(this@GenericFragment)
            ).apply {
                isItemPrefetchEnabled = true
            }
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationExtensionProvider(
                        SnippetSpacingDecoration(this@GenericFragment.adapter),
                        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        this@GenericFragment.adapter
                    )
                )
            )
            adapter = this@GenericFragment.adapter
        }
        // A missing or non-list argument leaves the adapter empty. filterIsInstance drops any
        // other element types: a list of three with one String passes only two snippets to
        // convertSnippetListTo.
        val list = arguments?.getSerializable("item_list") as? List<*>
        list?.let {
            val items = ArrayList<UniversalRvData>().apply {
                addAll(SnippetCurator.convertSnippetListTo(it.filterIsInstance<SnippetResponseData>()))
            }
            adapter.replaceItems(items)

        }
    }

    companion object{
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
