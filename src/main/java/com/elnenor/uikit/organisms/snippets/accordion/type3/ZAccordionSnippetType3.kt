/*
 * Renders a horizontal accordion header row whose whole surface toggles an expanded flag kept on
 * the bound data object, and reports taps to an optional interaction listener. setData stores the
 * data, binds the image, right button, texts and icon, and sets the icon rotation to match the
 * stored flag without animation. toggle flips that flag, notifies the listener, then animates the
 * icon to 180 or 0 degrees. Both paths find child views through one id-keyed cache. Before the
 * first non-null setData, toggle reports null and rotates the icon to 0.
 */
package com.elnenor.uikit.organisms.snippets.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ZAccordionSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: AccordionInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZAccordionSnippetDataType3> {

    /**
     * Same object that was passed to setData, so toggle changes the expanded flag on the caller's
     * instance in place.
     */
    private var data: ZAccordionSnippetDataType3? = null

    interface AccordionInteraction {
        fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

        fun handleAccordionSnippetTypeButtonTap(data: ButtonData?)
    }

    /**
     * Adds no members, so any Interaction implementation can be used wherever an
     * AccordionInteraction is expected.
     */
    interface Interaction : AccordionInteraction

    /**
     * Entries are added only when a lookup succeeds, so an id that is not found is searched again
     * on every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Icon angle in degrees when expanded; the collapsed angle is 0.
     */
    private val expandedRotation = 180f
    /**
     * Rotation animation length in milliseconds.
     */
    private val animationDuration = 200L

    init {
        inflate(context, R.layout.layout_accordion_snippet_type_3, this)
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL

        // Taps on child views that handle their own clicks, such as the right button, do not reach
        // this listener.
        setOnClickListener { toggle() }
    }

    fun toggle() {
        data?.let {
            // The flag is flipped before the listener runs, so the listener receives data that is
            // already in its new state.
            it.expanded = !it.expanded
        }
        interaction?.handleAccordionSnippetType3Tap(data)
        // With no data bound, the target angle falls back to collapsed.
        updateIconRotation(data?.expanded ?: false, false)
    }

    fun updateIconRotation(expanded: Boolean, immediate: Boolean) {
        val targetRotation = if (expanded) expandedRotation else 0f
        // The immediate path is used by setData to show the stored state at once; otherwise the
        // animator rotates from the current angle over 200 ms.
        if (immediate) {
            (findViewCached(R.id.icon) as ZIconFontTextView).rotation = targetRotation
        } else {
            (findViewCached(R.id.icon) as ZIconFontTextView).animate().rotation(targetRotation).setDuration(animationDuration).start()
        }
    }

    override fun setData(data: ZAccordionSnippetDataType3?) {
        // Null input is ignored and the previous data and views stay as they are.
        if (data == null) return
        this.data = data

        (findViewCached(R.id.left_image_view) as ZRoundedImageView).bindImageIfPresent(data.image)

        (findViewCached(R.id.left_image_view) as? ImageView)?.apply {
            // Width follows the image aspect ratio at a fixed height; for example, a ratio of 2
            // with a 24px dimension gives 48x24, and a missing image or ratio gives a square.
            val viewWidth = (data.image?.aspectRatio ?: 1f) * AppResources.getDimensionPixelOffset((R.dimen.sushi_spacing_extra))
            layoutParams?.apply {
                width = viewWidth.toInt()
                height = AppResources.getDimensionPixelOffset((R.dimen.sushi_spacing_extra))
                // Assigning the params back to the view makes it apply the changed width and
                // height.
                layoutParams = this
            }
            requestLayout()
        }

        (findViewCached(R.id.right_button) as ZButton).apply {
            bindData(data.rightButton, R.dimen.dimen_0)
        }

        (findViewCached(R.id.right_button) as ZButton).setOnClickListener {
            interaction?.handleAccordionSnippetTypeButtonTap(data.rightButton)
        }

        applyPaddingFromConfig(data.paddingLayoutConfig)

        (findViewCached(R.id.title) as ZTextView).bindTextViewDefaults(data.title)
        (findViewCached(R.id.title) as TextView).apply {
            // A null flag means the title may wrap.
            isSingleLine = data.isTitleSingleLined ?: false
        }

        (findViewCached(R.id.left_title) as ZTextView).bindTextViewDefaults(data.leftTitle)

        (findViewCached(R.id.subtitle) as ZTextView).bindTextViewDefaults(data.subtitle)

        (findViewCached(R.id.icon) as ZIconFontTextView).bindIconText(data.icon)

        // Sets the icon to the stored state without animating.
        updateIconRotation(data.expanded, true)
    }

    // Looks up a child view by id and caches it for later lookups.
    private fun findViewCached(id: Int): View? {
        // The cache is never cleared, so each id keeps returning the first view found for it.
        return viewCache[id] ?: findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }
}
