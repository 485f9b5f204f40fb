/*
 * Inflates a vertical layout with a prefix icon, a title in a container and a subtitle, then binds
 * ZTextSnippetType5Data into it. Child views come from an id-keyed cache, and setData aligns each
 * text from its data before choosing side padding by subtitle visibility.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.setLayoutGravity
import data.DataReceiver

open class ZTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTextSnippetType5Data?> {

    init {
        // This runs before viewCache and the padding properties are initialised, since Kotlin runs
        // initialisers in declaration order, so findCachedView cannot be called here.
        inflate(context, R.layout.layout_text_snippet_type_5, this)
        orientation = VERTICAL
    }

    private val viewCache = HashMap<Int, View>()

    // Looks up a child view by id, remembering views that were found.
    private fun findCachedView(id: Int): View? {
        // A null lookup is not cached, so a missing id is searched again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    val sidePaddingSmall = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    val sidePaddingLarge = getResources().getDimensionPixelOffset(R.dimen.size_40)
    val dimen0 = getResources().getDimensionPixelOffset(R.dimen.dimen_0)
    override fun setData(data: ZTextSnippetType5Data?) {
        // Null data returns early, leaving the previous binding in place.
        data ?: return
        (findCachedView(R.id.prefixIcon) as? ZIconFontTextView)?.bindIconText(data.prefixIconData)
        bindTextViewDefaults(textView = findCachedView(com.razorpay.R.id.title) as ZTextView?, data = data.titleData)
        bindTextViewDefaults(textView = findCachedView(R.id.subtitle) as ZTextView?, data = data.subtitle1Data)
        // With no text or no textAlignment the gravity falls back to Gravity.START; otherwise
        // getGravityForAlignment maps the alignment.
        val titleGravity = data.titleData?.textAlignment?.let { getGravityForAlignment(it) } ?: Gravity.START
        val subtitleGravity = data.subtitle1Data?.textAlignment?.let { getGravityForAlignment(it) } ?: Gravity.START
        (findCachedView(com.razorpay.R.id.title) as ZTextView).gravity = titleGravity
        (findCachedView(R.id.titleContainer) as LinearLayout).setLayoutGravity(titleGravity)
        (findCachedView(R.id.subtitle) as ZTextView).gravity = subtitleGravity
        (findCachedView(R.id.subtitle) as ZTextView).setLayoutGravity(subtitleGravity)
        // Wider side padding when the subtitle is shown.
        val isSubtitleVisible = (findCachedView(R.id.subtitle) as ZTextView).visibility == VISIBLE
        // The visibility is read after the subtitle is bound, so it reflects that binding: a
        // visible subtitle gives size_40 on the left and right, otherwise sushi_spacing_loose.
        val paddingHorizontal = if (isSubtitleVisible) sidePaddingLarge else sidePaddingSmall
        setPadding(paddingHorizontal, dimen0, paddingHorizontal, dimen0)
    }
}
