/*
 * Shows one or two tags from a MultiTagData, either side by side or stacked, with an optional icon
 * between them. The constructor inflates the layout, finds the icon and both tag views, and reads
 * layoutType and tagMargin from styled attributes. Those two fields then decide the paddings and
 * margins chosen on every bind. Callers go through setMultiTagData or
 * setMultiTagDataWithVisibility. These set paddings, place tag2 with RelativeLayout rules,
 * configure the icon and bind the tag data, and once both tags are measured they set them to the
 * same height.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.MultiTagData
import com.elnenor.uikit.utils.ViewOutlineUtils
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setMarginsDirectDefaults
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.elnenor.uikit.utils.setOutlineOffsetLeft
import com.elnenor.uikit.utils.setOvalBackground
import kotlin.math.max

class ZMultiTagView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read from attribute index 0 in the constructor. A value of 1 selects macro/nano paddings and
     * micro spacing; any other value selects the micro/femto set and nano spacing.
     */
    private var layoutType = 1

    private val multitagView: View
    private val iconFontView: ZIconFontTextView
    private val tag1View: ZFontExtraMarginTagView
    private val tag2View: ZFontExtraMarginTagView

    /**
     * Top margin for tag2 when the tags are stacked. The constructor always assigns it, so it is
     * non-null after init.
     */
    private var tagMargin: Int? = null

    init {
        // inflate with a non-null root attaches the layout to this view and returns that root, so
        // multitagView is this view itself and findViewById searches its children.
        multitagView =
            LayoutInflater
                .from(getContext())
                .inflate(R.layout.multi_tag_view, this)
        iconFontView = multitagView.findViewById(R.id.icon_font)
        tag1View = multitagView.findViewById(R.id.tag1)
        tag2View = multitagView.findViewById(R.id.tag2)

        val styleAttributesArray: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                StyleableAttrIds.ATTRS_25,
            )
        try {
            // layoutType must be read first because the default for index 1 depends on it: micro
            // spacing for type 1, nano spacing otherwise.
            layoutType = styleAttributesArray.getInt(0, 1)
            tagMargin = styleAttributesArray.getDimensionPixelOffset(
                1,
                resources.getDimensionPixelOffset(
                    if (layoutType == 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_nano
                )
            )
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            styleAttributesArray.recycle()
        }
    }

    private fun setDelimeter(data: MultiTagData) {
        // Elvis binds tighter than <=, so a null list counts as size 0. The icon is hidden with no
        // iconData, with at most one tag, or with vertical orientation; it shows only between two
        // side-by-side tags.
        if (data.iconData == null || data.tagDataList?.size ?: 0 <= 1 || Orientation.VERTICAL.name == data.orientation) {
            iconFontView.visibility = View.GONE
        } else {
            iconFontView.visibility = View.VISIBLE
            iconFontView.bindIconFont(data.iconData)

            iconFontView.setOvalBackground(
                ContextCompat.getColor(context, R.color.sushi_white),
                ContextCompat.getColor(context, R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }
    }

    /**
     * Symmetric padding for a tag shown alone or stacked: macro horizontally and nano vertically
     * for layout type 1, micro and femto otherwise.
     */
    private fun setSingleItemSpacing(view: View) {
        if (layoutType == 1) {
            view.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
        } else {
            view.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }
    }

    /**
     * Unlike setMultiTagData, this toggles the visibility of this view and binds only when the
     * list has at least one entry.
     */
    fun setMultiTagDataWithVisibility(data: MultiTagData?) {
        if (data == null || data.tagDataList.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            setMultiTagData(data)
        }
    }

    fun setMultiTagData(data: MultiTagData?) {
        // A null or empty tag list is treated like null data, so past this check the list always
        // has at least one entry.
        val processedData = if (data == null || data.tagDataList.isNullOrEmpty()) {
            null
        } else {
            data
        }
        if (processedData != null) {
            multitagView.visibility = View.VISIBLE

            // set variant for tag1
            tag1View.let {
                // processedData guarantees a non-empty list, so the fallback of 1 is never used.
                // One tag, or any vertical layout, takes the single-item spacing.
                val tagSize = processedData.tagDataList?.size ?: 1
                val isOrientationVertical = Orientation.VERTICAL.name == processedData.orientation
                val isDelimiterAvailable = processedData.iconData != null
                when {
                    isOrientationVertical || tagSize < 2 -> {
                        setSingleItemSpacing(it)
                    }

                    // In a row with layout type 1, tag1's right padding, the side facing tag2,
                    // grows to base spacing when iconData is set. For example, with an icon the
                    // paddings are macro, nano, base, nano. tag2 mirrors this on its left side.
                    layoutType == 1 -> {
                        it.setPadding(
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                            if (isDelimiterAvailable)
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            else
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        )
                    }

                    else -> {
                        it.setPadding(
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }

            // set variant for tag2
            tag2View.let {
                val tagSize = processedData.tagDataList?.size ?: 1

                val isOrientationVertical = Orientation.VERTICAL.name == processedData.orientation
                val isDelimiterAvailable = processedData.iconData != null
                when {
                    // With one tag, tag2 keeps whatever padding and margins it had, because it is
                    // set to GONE further down.
                    tagSize <= 1 -> {
                        // do nothing
                    }

                    isOrientationVertical -> {
                        // This top margin survives only because vertical binds reuse tag2's
                        // existing params. A horizontal bind replaces the params and discards it.
                        it.setMarginsDirectDefaults(top = tagMargin)
                        setSingleItemSpacing(it)
                    }

                    layoutType == 1 -> {
                        it.setPadding(
                            if (isDelimiterAvailable)
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            else
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        )
                    }

                    else -> {
                        it.setPadding(
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }

            // The as? cast yields null if tag2's params are not RelativeLayout params, and every
            // rule call is then skipped. Otherwise the side-by-side rules are swapped for BELOW
            // tag1 and ALIGN_PARENT_LEFT.
            if (processedData.orientation == Orientation.VERTICAL.name) {
                // set params tag2
                val params = tag2View.layoutParams as? RelativeLayout.LayoutParams
                params?.removeRule(RelativeLayout.RIGHT_OF)
                params?.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params?.addRule(RelativeLayout.BELOW, R.id.tag1)
                params?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                tag2View.layoutParams = params
                tag1View.setOutlineOffsetLeft(getDimenPixels(context, R.dimen.sushi_spacing_nano))
                tag2View.setOutlineOffsetLeft(getDimenPixels(context, R.dimen.sushi_spacing_nano))
            } else {
                // set params tag2
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    // These are fresh WRAP_CONTENT params, so rules and margins left by an earlier
                    // vertical bind do not carry over. tag2 sits right of tag1, aligned to the
                    // parent's bottom.
                    addRule(RelativeLayout.RIGHT_OF, R.id.tag1)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    tag2View.layoutParams = this
                }
                // Since multitagView is this view, the outline offset here applies to the whole
                // tag group rather than to each tag.
                multitagView.setOutlineOffsetLeft(getDimenPixels(context, R.dimen.sushi_spacing_nano))
            }

            // When side-by-side tags have no icon between them, tag2 gets micro margins and its
            // corners are clipped at nano radius.
            if (Orientation.VERTICAL.name != processedData.orientation && processedData.iconData == null) {
                tag2View.setMarginsFromResourcesDefaults(R.dimen.sushi_spacing_micro)
                ViewOutlineUtils.clipToRoundedCorners(tag2View, getDimenPixels(context, R.dimen.sushi_spacing_nano).toFloat())
                tag1View.setOutlineOffsetLeft(getDimenPixels(context, R.dimen.sushi_spacing_nano))
            }

            setDelimeter(processedData)
            // Only the first two list entries are ever bound; any further entries are ignored.
            processedData.tagDataList?.getOrNull(0)?.let {
                tag1View.bindTag(it, layoutType)
            }

            // Elvis again binds before >, so tag2 is shown only with two or more tags.
            if (processedData.tagDataList?.size ?: 0 > 1) {

                processedData.tagDataList?.getOrNull(1)?.let {
                    tag2View.bindTag(it, layoutType)
                }
                tag2View.visibility = View.VISIBLE
            } else {
                tag2View.visibility = View.GONE
            }

            // Heights matched on an earlier bind are cleared, so each bind measures its own content.
            tag1View.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            tag2View.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            // Both locals are captured by the two callbacks below. A value of 0 means that view
            // has not reported a height yet.
            var tag1Height = 0
            var tag2Height = 0

            // Each callback records its own height and matches only if the other height is already
            // non-zero. The second callback to run therefore sets both tags to the taller one; for
            // example, heights of 40 px and 56 px become 56 px for both.
            doOnLayout(tag1View) {
                tag1Height = tag1View.measuredHeight
                if (tag2Height != 0) setMatchedHeights(tag1Height, tag2Height)
            }

            doOnLayout(tag2View) {
                tag2Height = tag2View.measuredHeight
                if (tag1Height != 0) setMatchedHeights(tag1Height, tag2Height)
            }
        } else {
            multitagView.visibility = View.GONE
        }
    }

    /**
     * Gives both params the larger of the two heights. The next bind resets them to WRAP_CONTENT
     * before measuring again.
     */
    private fun setMatchedHeights(h1: Int, f2: Int) {
        val height = max(h1, f2)
        tag1View.layoutParams.height = height
        tag2View.layoutParams.height = height
    }
}
