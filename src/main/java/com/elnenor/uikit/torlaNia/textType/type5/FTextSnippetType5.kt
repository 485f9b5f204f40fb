/*
 * Shows an FTextSnippetDataType5 as a vertical layout. setData fills the title and subtitle text
 * views, styles the tag with a rounded background, and shows or hides the bottom separator. The
 * child views come from the layout inflated in init and are reached through getters that look each
 * id up once and keep the result in viewCache, so setData can only find them after inflation.
 */
package com.elnenor.uikit.torlaNia.textType.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedColorBackground
import androidx.core.content.ContextCompat
import data.DataReceiver

class FTextSnippetType5 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<FTextSnippetDataType5> {


    /**
     * Maps a view id to the child found for it. Only hits are stored, so an id that is not found
     * is searched again on each access.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.layout_garrania_text_snippet_type_5, this)
        // Set after inflation, this decides how this LinearLayout stacks the children that inflate
        // has just added to it.
        orientation = VERTICAL
    }

    override fun setData(data: FTextSnippetDataType5?) {
        // A null model returns early and leaves whatever the previous call bound still on screen.
        data ?: return

        // Title and subtitle use the same text type 23 and grey 900 colour; only their input
        // differs.
        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 23,
                input = data.subtitle,
                textColor = R.color.sushi_grey_900
            )
        )

        title.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 23,
                input = data.title,
                textColor = R.color.sushi_grey_900
            )
        )
        val zTagData = ZTagData.fromTagData(
            data = data.tag,
            backgroundColor = R.color.sushi_grey_300,
            textDataType = 14,
            textColor = R.color.sushi_grey_800,
        )
        // The tag data is applied first. The tag is then given a rounded background filled with
        // zTagData's tagColor, with size_20 as every radius.
        tagView.applyZTagData(zTagData)

        // same radius for each of the eight corner radius values
        tagView.setRoundedColorBackground(
            zTagData.tagColor.getColor(context),
            FloatArray(8) { AppResources.getDimension2(R.dimen.size_20) },
        )
        if (data.bottomSeparatorDataData != null) {
            // A colour resolved from the server data wins; if resolveColor yields null, grey 100
            // is used instead.
            bottom_separator.setBackgroundColor(
                resolveColor(context, data.bottomSeparatorDataData.colorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100))
            bottom_separator.visibility = View.VISIBLE
        }
        else {
            // GONE rather than INVISIBLE, so an absent separator takes no space in the layout.
            bottom_separator.visibility = View.GONE
        }


    }

    // ---------------------------------------------------------------------------------------------
    // region view caching and casting helper
    // ---------------------------------------------------------------------------------------------

    private fun findCachedView(@IdRes id: Int): View? = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }

    /**
     * Nullable cast, so if this id is not found, the subtitle and title getters return null
     * instead of throwing.
     */
    val subtitle
        get() = findCachedView(R.id.subtitle) as ZTextView?

    val title
        get() = findCachedView(R.id.title) as ZTextView?

    val tagView
        get() = findCachedView(R.id.tagView) as ZTag

    /**
     * Non-null cast, so if this id or tagView's id is not found, the getter throws on access.
     */
    val bottom_separator
        get() = findCachedView(R.id.bottom_separator) as View

    // endregion view caching and casting helper
    // =============================================================================================

}
