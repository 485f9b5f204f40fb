/*
 * Shows a snippet with a title, two subtitles, an icon and an optional progress bar. The outer
 * view inflates its layout into itself and passes itself to SnippetViewHolder. The holder looks up
 * the child views once, installs the click listener and does all binding; the outer setData and
 * setInteraction only forward to it. Null data is ignored by the outer view, so the last bind
 * stays on screen.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.snippet.click2.SnippetClickListener
import data.DataReceiver

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.loadImage

class ZImageTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType15> {
    private val holder: SnippetViewHolder

    init {
        View.inflate(context, R.layout.layout_gold_unlocks, this)
        // The holder must be created after inflation so its findViewById calls see the inflated
        // children. The click listener it installs covers the whole snippet.
        holder = SnippetViewHolder(this)
    }

    fun setInteraction(interaction: SnippetInteraction?) {
        holder.interaction = interaction
    }

    override fun setData(data: ImageTextSnippetDataType15?) {
        if (data == null) return
        holder.setData(data)
    }

    class SnippetViewHolder(v: View) : DataReceiver<ImageTextSnippetDataType15> {
        /**
         * Every view is nullable, so a layout lacking one of these ids just skips that part of the
         * bind.
         */
        private val titleView: ZTextView? = v.findViewById(R.id.title)
        private val iconView: ImageView? = v.findViewById(R.id.iconImageView)
        private val subtitleView: ZTextView? = v.findViewById(R.id.subtitle)
        private val subtitleView2: ZTextView? = v.findViewById(R.id.subtitle2)
        private val progressBar: ZProgressBar? = v.findViewById(R.id.progress)
        @JvmField var data: ImageTextSnippetDataType15? = null
        @JvmField var interaction: SnippetInteraction? = null

        init {
            v.setOnClickListener(SnippetClickListener(this))
        }

        override fun setData(data: ImageTextSnippetDataType15?) {
            this.data = data
            data?.let {
                // Each text view gets its own first argument (25, 13, 11) and a theme color
                // attribute: primary for the title, secondary for both subtitles.
                titleView?.bindTextView(
                    ZTextData.fromTextData(
                        25,
                        titleData = it.titleData,
                        colorResId = android.R.attr.textColorPrimary
                    )
                )
                subtitleView?.bindTextView(
                    ZTextData.fromTextData(
                        13,
                        titleData = it.subtitleData1,
                        colorResId = android.R.attr.textColorSecondary
                    )
                )
                subtitleView2?.bindTextView(
                    ZTextData.fromTextData(
                        11,
                        titleData = it.subtitleData2,
                        colorResId = android.R.attr.textColorSecondary
                    )
                )

                // Without progress bar data the bar is hidden. With it, the bar is shown and set
                // to totalProgress, and background and gradient are applied only when their data
                // is present.
                val progressBarData = it.progressBarData
                if (progressBarData != null) {
                    val progress = progressBarData.totalProgress
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.setProgress(progress)
                    progressBarData.bgColorData?.let {
                        progressBar?.setBackGroundColor(it)
                    }
                    // Gradient runs from the first progress color to the background color
                    progressBarData.progressColors?.takeIf { it.isNotEmpty() }
                        ?.let {
                            // Only the first progress color is used, paired with the background
                            // color. For example, colors [A, B] with background G give [A, G], and
                            // filterNotNull turns a missing background into [A]. A null or empty
                            // color list skips setGradientColor entirely.
                            val list = listOf(it[0], progressBarData.bgColorData)
                            progressBar?.setGradientColor(list.filterNotNull())
                        }

                } else {
                    progressBar?.visibility = View.GONE
                }

                iconView?.loadImage(it.imageData)

            }
        }
    }

    interface SnippetInteraction {
        fun onSnippetClicked(item: ImageTextSnippetDataType15?)
    }
}
