/*
 * Renders a TagLayoutDataType4 as a wrapping set of tags inside the FlowLayout from the inflated
 * layout. Each item becomes a horizontal LinearLayout holding an optional rounded image and an
 * optional text, either of which is skipped when null. setData clears the flow's background and
 * hides the whole view first. It shows the view again only for a non-empty item list, then applies
 * spacing, removes old children and rebuilds them. Because of this order, repeated calls replace
 * the tags instead of appending to them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.FlowLayout
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor

import data.DataReceiver

class ZTagLayout4 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<TagLayoutDataType4> {

    init {
        // The layout must contain a FlowLayout with id trending_search_flexboxlayout. Otherwise
        // the cast in setData yields null and every flowLayout call there is skipped.
        inflate(context, R.layout.layout_text_tag_type1, this)
        // Gives the whole tag group a scale animation tied to its view state, such as pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: TagLayoutDataType4?) {
        val flowLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        flowLayout?.apply {
            // The background is cleared before resolving the new color. A null or unresolved
            // bgColor then leaves no color behind from an earlier bind.
            background = null
            resolveColor(context, data?.bgColor)?.let {
                setBackgroundColor(it.toInt())
            }
        }
        val rootFrameLayout = this
        rootFrameLayout.apply {
            // The view is hidden before the early returns, so null data or an empty or null list
            // leaves it GONE.
            visibility = GONE
        }
        data ?: return
        if (data.data.isNullOrEmpty()) return
        rootFrameLayout.apply {
            visibility = VISIBLE
        }
        // Each spacing is set only when present, so a null value keeps whatever the FlowLayout
        // already had.
        data.horizontalSpacing?.let {
            flowLayout?.horizontalSpacing = context.getDimenPixels(it)
        }
        data.verticalSpacing?.let {
            flowLayout?.verticalSpacing = context.getDimenPixels(it)
        }
        // Children are rebuilt on every call, so without this the tags from earlier calls would
        // pile up.
        flowLayout?.removeAllViews()
        data.data?.forEach { item ->
            flowLayout?.let { layout ->
                val titleData = item.titleData
                val imageData = item.imageData
                val betweenSpacing = item.betweenSpacing
                layout.addView(
                    LinearLayout(context).apply {
                        // A LinearLayout is horizontal by default, so the image sits to the left
                        // of the text.
                        this.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        imageData?.let {
                            addView(
                                ZRoundedImageView(context).apply {
                                    // The image is a fixed size_20 square whatever its source
                                    // size, and CENTER_INSIDE keeps it uncropped within that box.
                                    this.layoutParams = LinearLayout.LayoutParams(
                                        context.getDimenPixels(R.dimen.size_20),
                                        context.getDimenPixels(R.dimen.size_20),
                                    )
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    loadImage(imageData)
                                }
                            )
                        }
                        titleData?.let {
                            addView(
                                ZTextView(context).apply {
                                    bindTextViewDefaults(ZTextData.fromTextData(12, it))
                                    // betweenSpacing is used as a dimension resource id for left
                                    // padding on the text, forming the gap after the image. When
                                    // it is null, dimen_0 is used and the gap is zero.
                                    setPadding(
                                        resources.getDimensionPixelOffset(betweenSpacing ?: R.dimen.dimen_0),
                                        resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                        resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                        resources.getDimensionPixelOffset(R.dimen.dimen_0)
                                    )
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.CENTER
                                    }
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}
