/*
 * Inflates a type-10 card layout into a ConstraintLayout and hands most binding to a
 * ZResCardBaseHelper. The view binds subtitle3 and the subtitle3Mock visibility itself. Child
 * views are looked up through findCachedView, which keeps each found view by id.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.snippet.action.RestaurantClickListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.utils.bindTextColor
import data.DataReceiver

class ZImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataReceiver<ImageTextSnippetDataType10> {
    val helper: ZResCardBaseHelper

    init {
        // The layout is inflated before the helper is built, so the children are already attached
        // when ZResCardBaseHelper receives this view.
        inflate(context, R.layout.layout_image_text_snippet_type_10, this)
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }


    fun setInteraction(interaction: RestaurantClickListener?) {
        helper.setAction(interaction)
    }

    override fun setData(type: ImageTextSnippetDataType10?) {
        type?: return
        // isWhiteBg is true when bgColor is null or its type is "white", since takeIf yields null
        // exactly then. For example, a type of "red" gives false.
        val isWhiteBg = type.bgColor == null || type.bgColor?.takeIf { it.type != "white" } == null
        helper.setData(type, isWhiteBg, type.secondaryClickAction)

        findCachedView<ZTextView>(R.id.subtitle3)?.bindTextColor(
            type.subtitle3
        )
        if (type.shouldResizeView == true) {
            // INVISIBLE keeps the mock's space in the layout, while GONE removes it.
            findCachedView<ZTextView>(R.id.subtitle3Mock)?.visibility = INVISIBLE
        } else {
            findCachedView<ZTextView>(R.id.subtitle3Mock)?.visibility = GONE
        }
    }

    /**
     * This map is initialised after the init block runs, so findCachedView must not be called from
     * init.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    // Looks a child view up once and keeps it by id for later calls.
    fun<T: View> findCachedView(id: Int): T? {
        val cachedValue = viewCache[id]
        if (cachedValue != null) {
            return cachedValue as T
        }
        // A missing id is not cached, so it is looked up again on every call.
        val view = findViewById<T>(id) ?: return null
        viewCache[id] = view
        return view
    }
}
