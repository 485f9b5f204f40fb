/*
 * Shows a TextSnippetType2Data as ten text views, with a grey background and a corner radius on
 * the left pair's container and strike-through on rightTitle. Seven views are found once in init;
 * four more are fetched lazily through the view cache when setData runs. Each setData call binds
 * every text view, passing the matching field, or null when item is null. It attaches a click
 * listener only when both the item's action data and the interaction are present. interaction is a
 * public var, so it must be set before setData for clicks to be wired.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type2

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import textsnippettype2.TextSnippetType2Interaction

class ZTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, var interaction: TextSnippetType2Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataReceiver<TextSnippetType2Data> {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // Looks a view up by id once and reuses it on later calls
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(@IdRes id: Int): T? {
        // getOrPut treats a stored null as absent, so an id that finds no view is looked up again
        // on every call.
        return viewCache.getOrPut(id) { findViewById<T>(id) } as T?
    }

    /**
     * Set once by the lookups in init and kept for the view's lifetime; each is null if the layout
     * has no view with that id.
     */
    val leftContainer: LinearLayout?
    val leftTitle: ZTextView?
    val leftSubtitle: ZTextView?
    val subtitle1: ZTextView?
    val title: ZTextView?
    val rightTitle: ZTextView?
    val rightSubtitle: ZTextView?


    init {
        inflate(context, R.layout.item_text_type2_snippet, this)
        leftContainer = findViewById(R.id.leftContainer)
        leftTitle = findViewById(R.id.leftTitle)
        leftSubtitle = findViewById(R.id.leftSubtitle)
        subtitle1 = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        rightTitle = findViewById(R.id.rightTitle)
        rightSubtitle = findViewById(R.id.rightSubtitle)
        // This ORs the flag into the existing paint flags, so any other paint flags on rightTitle
        // are kept alongside strike-through.
        rightTitle?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        leftContainer?.let {
            setSolidBackgroundWithStrokeDefaults(
                it,
                ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                ),
                it.context.resources.getDimension(R.dimen.corner_radius_base),
                0,
                0
            )
        }
    }

    /**
     * A null item does not return early: every view is bound with null text data and clicking is
     * turned off.
     */
    override fun setData(item: TextSnippetType2Data?) {
        leftSubtitle?.apply {
            bindTextViewDefaults(
                ZTextData.create(24, item?.leftSubtitle)
            )
        }
        leftTitle?.apply {
            bindTextViewDefaults(
                ZTextData.create(24, item?.leftTitle)
            )
        }
        // The container is shown while either of its texts is shown
        leftContainer?.apply {
            // Read after both left texts are bound, so it follows the visibility that binding just
            // set. Placed above them, it would use the previous item's state.
            visibility = when {
                leftTitle?.isVisible == true -> View.VISIBLE
                leftSubtitle?.isVisible == true -> View.VISIBLE
                else -> View.GONE
            }
        }
        subtitle1?.apply {
            bindTextViewDefaults(
                ZTextData.create(22, item?.subtitle1)
            )
        }
        title?.apply {
            bindTextViewDefaults(
                ZTextData.create(24, item?.titleData)
            )
        }
        rightTitle?.apply {
            bindTextViewDefaults(
                ZTextData.create(23, item?.rightTitle, defaultTextColor = R.color.sushi_grey_500)
            )
        }
        rightSubtitle?.apply {
            bindTextViewDefaults(
                ZTextData.create(24, item?.rightSubtitle)
            )
        }

        // Trace: with actionItemData present and interaction set, a listener is attached. If
        // interaction is null, the inner let yields null, so the elvis still runs and clicking is
        // turned off, just as when actionItemData is null.
        item?.actionItemData
            ?.let { nonNullItemData ->
                interaction?.let {
                    this.setOnClickListener(
                        SnippetClickListener(
                            it,
                            nonNullItemData
                        )
                    )
                }
            } ?: run {
            isClickable = false
        }


        // These four views go through findCachedView, and the bindTextViewDefaults extension takes
        // its nullable result without a safe call.
        findCachedView<ZTextView>(R.id.leftSubtitle2).bindTextViewDefaults(
            ZTextData.create(12, item?.subtitle2)
        )

        findCachedView<ZTextView>(R.id.rightSubtitle2).bindTextViewDefaults(
            ZTextData.create(
                13, item?.rightSubtitle2
            )
        )

        findCachedView<ZTextView>(R.id.rightSubtitle3).bindTextViewDefaults(
            ZTextData.create(
                13, item?.rightSubtitle3
            )
        )

        findCachedView<ZTextView>(R.id.bottom_info).bindTextViewDefaults(
            ZTextData.create(
                23, item?.bottom_info
            )
        )
    }
}
