/*
 * Shows a vertical list snippet as a RecyclerView inside a FrameLayout. setData hides the view
 * when the data or its items are null. On first use it also sets up the layout manager, the
 * spacing decoration and the adapter. It then draws a shape background and applies the data's
 * margins and padding. The adapter is built with three renderers.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType30ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import data.ConfigurableSpacingDecoration
import data.DataReceiver
import textsnippet.TextSnippetType5Delegate

class ZVerticalListViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DataReceiver<ZVerticalListType1Data> {

    val recyclerView = RecyclerView(context)
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                ImageTextType30ViewRenderer(null),
                SectionHeaderVR(),
                TextSnippetType5Delegate()
            )
        )
    }

    init {
        addView(recyclerView)
    }

    override fun setData(data: ZVerticalListType1Data?) {
        if (data == null) {
            adapter.clearItems()
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        // Setup runs only while no adapter is attached, so repeated setData calls do not stack
        // extra decorations; the adapter is attached last.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanItemProvider = VerticalListItemProvider(this)
            ).apply {
                isAutoMeasureEnabled = true
            }

            recyclerView.addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationExtensionProvider(
                        VerticalListSpacingProvider(adapter),
                        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        adapter
                    )
                )
            )
            recyclerView.adapter = adapter
        }

        val bgColor = resolveColor(context, data?.bgColor) ?: AppResources.getColor(R.color.sushi_white)

        // All eight corner values take the same radius, so every corner is rounded equally. A 12
        // px radius gives eight 12f values, and no border data gives 0f everywhere. The border
        // width is non-zero only when a border color is given, and missing colors fall back to
        // white.
        applyShapeBackgroundDefaults(
            bgColor = bgColor,
            borders = FloatArray(8) { data?.borderRadius?.toFloat() ?: 0f },
            borderColor = resolveColor(context, data?.borderColor) ?: AppResources.getColor(R.color.sushi_white),
            borderWidth = if (data?.borderColor != null) AppResources.getDimensionPixelSize(R.dimen.dimen_point_five) else 0
        )

        // Data that is not null but has null items still ends up hidden, which overrides the
        // VISIBLE set above.
        data?.items?.let {
            adapter.replaceItems(it)
        } ?: kotlin.run {
            visibility = View.GONE
        }

        // Margins go on this frame and padding on the inner RecyclerView, so the background also
        // spans the padded area.
        applyMarginsFromConfig(this, data?.rvLayoutConfigData)
        applyPaddingFromConfig(recyclerView, data?.rvLayoutConfigData)

    }
}
