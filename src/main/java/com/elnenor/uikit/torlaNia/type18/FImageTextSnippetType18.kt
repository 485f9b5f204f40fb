/*
 * Renders a simple card made of a background color, an image and a title from the type 18 data.
 * setData hides the view on null; otherwise it paints the background, binds the image with its
 * aspect ratio, and binds the title. Child views are looked up through getCachedView, which
 * memoizes findViewById results in viewCache.
 */
package com.elnenor.uikit.torlaNia.type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.uikit.snippet18.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver

class FImageTextSnippetType18 @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetClickListener? = null

) : RelativeLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType18> {



    /**
     * Holds the last non-null data. setData reads bgColor from here right after storing it.
     */
    private var snippetData: FImageTextSnippetDataType18? = null

    /**
     * Maps ids to views already found. Failed lookups are not stored.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()


    /**
     * Only inflates the layout. No click listener is attached in this class.
     */
    init {
        inflate(context, R.layout.garrania_image_text_snippet_type_18, this)
    }

    /**
     * A missing background color falls back to sushi_white, so a rebind clears any earlier color.
     */
    override fun setData(data: FImageTextSnippetDataType18?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        snippetData = data
        setBackgroundColor(
            resolveColor(context, snippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        (getCachedView(R.id.image) as ZRoundedImageView)?.let {
            // Without an aspect ratio, the image is bound at 1f.
            it.bindImage(data.imageData, data.imageData?.aspectRatio ?: 1f)
        }
        (getCachedView(R.id.title) as ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                data.titleData
            )
        )

    }

    /**
     * Returns null when the id is missing from the inflated layout. The non-null casts in setData
     * would then throw.
     */
    fun getCachedView(id: Int): View? {
        var result: View? = viewCache[id]
        if (result == null) {
            result = findViewById(id)
            if(result == null) return null
            viewCache[id] =result
        }
        return result
    }
}
