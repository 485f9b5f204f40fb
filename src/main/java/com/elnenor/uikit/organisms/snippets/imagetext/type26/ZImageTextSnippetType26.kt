/*
 * A LinearLayout that inflates its child layout once, then on each setData binds the title,
 * markdown subtitle, image, right icon, click listener and background from the data. Child views
 * are looked up through findChildView, which caches them by id. Taps go to the optional
 * Interaction with whatever data is current when the tap happens, not the data from when the
 * listener was set.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type26

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindMarkdownTextDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver

class ZImageTextSnippetType26 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType26> {

    // Child views already looked up, keyed by view id
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * The click listener reads this at tap time, so it always matches the latest setData call,
     * including a null one.
     */
    @JvmField var currentData: ImageTextSnippetDataType26? = null

    init {
        val spacingBase = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        View.inflate(getContext(), R.layout.layout_image_text_snippet_type_26, this)
        setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        // Attaches the state-driven animator from R.animator.scale_animator to the whole row, so
        // pressed-state changes animate the entire snippet.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.scale_animator
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Returns the cached view when present; a successful findViewById result is stored, while a
     * miss returns null and is searched again on the next call.
     */
    fun findChildView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun setData(data: ImageTextSnippetDataType26?) {
        currentData = data
        // With null data only currentData is cleared: the views keep their previous content, and
        // the existing click listener then does nothing because it finds no current data.
        data ?: return

        (findChildView(R.id.title) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(34, data.titleData, defaultTextColor = R.color.sushi_grey_900)
        )

        (findChildView(R.id.subtitle1) as ZTextView?)?.bindMarkdownTextDefaults(
            ZTextData.fromTextData(22, data.subtitleData, defaultTextColor = R.color.sushi_grey_700)
        )
        (findChildView(R.id.image) as ZRoundedImageView?).bindImage(data.imageData, 1.0f)
        (findChildView(R.id.right_icon) as ZIconFontTextView?).bindIconFont(data.iconData)

        this.run {
            if (data.clickAction != null) {
                setOnClickListener {
                    currentData?.let { current -> interaction?.onClick(current) }
                }
            } else {
                setOnClickListener(null)
            }
        }

        // The background changes only when the color resolves to a non-null value; otherwise the
        // previous background stays.
        context?.let { it.resolveColor(data.bgColor) }?.let {
            setBackgroundColor(it)
        }
    }

    interface Interaction {
        fun onClick(data: ImageTextSnippetDataType26)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
