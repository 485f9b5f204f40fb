/*
 * Renders a ZSavingSnippetDataType1 as a vertical card with an optional top section, an optional
 * bottom section with a button, and a stroked border. The constructor inflates the layout, reads
 * the corner radius, stroke width and transparent color once, and sets the button's click
 * listener. setData then stores the data and binds the top section, the bottom section and the
 * border, in that order. Each section is hidden when its data is null and made visible again after
 * binding, so the same view can be bound repeatedly.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import app.snippet.imagetext6.SnippetClickListener

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setRoundedColorBackground
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

import data.DataReceiver

class ZSavingsSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZSavingSnippetDataType1> {

    companion object {
        private const val defaultValue = 0
    }

    private val cornerRadius: Float

    private val strokeWidth: Int

    private val transparentColor: Int

    @JvmField var currentData: ZSavingSnippetDataType1? = null

    /**
     * Runs once per instance, and the val fields must be assigned here before any setData call
     * reads them.
     */
    init {
        inflate(context, R.layout.layout_savings_snippet_type_1, this)
        orientation = VERTICAL
        cornerRadius =
            resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
        transparentColor = resources.getColor(R.color.color_transparent)

        (findViewById<ZButton>(R.id.bottomContainerButton)).setOnClickListener(
            SnippetClickListener(
                this
            )
        )
    }

    /**
     * Draws the border only when a color resolves, so a null borderColor or an unresolved color
     * leaves whatever background the view already has. Otherwise it passes the transparent color,
     * cornerRadius, the resolved border color and strokeWidth.
     */
    private fun setupBg(data: ZColorData?) {
        data?.getColor(context)?.let {
            setSolidBackgroundWithStrokeDefaults(
                this,
                transparentColor,
                cornerRadius,
                it,
                strokeWidth
            )
        }
    }

    private fun setupBottomContainer(container: ZSavingSnippetBottomContainer?) {
        if (container == null) {
            findViewById<LinearLayout>(R.id.bottomContainer).visibility = GONE
            return
        }

        bindTextViewDefaults(
            findViewById<ZTextView>(R.id.bottomContainerTitle),
            data = container.titleData
        )

        bindTextViewDefaults(
            findViewById<ZTextView>(R.id.bottomContainerSubtitle),
            data = container.subtitleData
        )

        bindTextViewDefaults(
            findViewById<ZTextView>(R.id.bottomContainerSubtitle2),
            data = container.subtitle2Data
        )

        findViewById<ZButton>(R.id.bottomContainerButton).apply {
            bindData(container.button, defaultRadius = R.dimen.dimen_0)
        }

        // Set explicitly because an earlier bind with a null container may have hidden this
        // section.
        findViewById<LinearLayout>(R.id.bottomContainer).visibility = VISIBLE
    }

    private fun setupTopContainer(container: ZSavingSnippetTopContainer?) {
        if (container == null) {
            findViewById<LinearLayout>(R.id.topContainer).visibility = GONE
            return
        }

        bindTextViewDefaults(
            findViewById<ZTextView>(R.id.topContainerTitle),
            data = container.titleData
        )

        bindTextViewDefaults(
            findViewById<ZTextView>(R.id.topContainerSubtitle),
            data = container.subtitleData
        )

        bindTextViewDefaults(
            findViewById<ZTextView>(R.id.topContainerSubtitle2),
            data = container.subtitle2Data
        )

        findViewById<View>(R.id.topContainerBottomSeparator).visibility =
            if (container.showBottomSeparator) VISIBLE else GONE

        // Without a bgColor the top section's background is not touched, so a color from an
        // earlier bind stays.
        container.bgColor?.let { bgColor ->
            findViewById<LinearLayout>(R.id.topContainer).apply {
                // Only the top corners are rounded
                val radii =
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    )

                this.setRoundedColorBackground(bgColor.getColor(this@ZSavingsSnippetType1.context), radii)
            }
        }

        findViewById<LinearLayout>(R.id.topContainer).visibility = VISIBLE
    }

    override fun setData(data: ZSavingSnippetDataType1?) {
        // A null bind is ignored, which keeps the previous currentData and the views as they were.
        data ?: return
        currentData = data

        setupTopContainer(data.topContainer)
        setupBottomContainer(data.bottomContainer)
        setupBg(data.borderColor)
    }

    /**
     * Callback contract that takes an ActionItemData and the snippet data. The constructor's
     * interaction parameter holds an optional implementation.
     */
    interface Interaction {
        fun onSavingsSnippetBottomContainerClicked(
            actionItemData: ActionItemData?,
            data: ZSavingSnippetDataType1?
        )
    }
}
