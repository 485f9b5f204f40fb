/*
 * Shows a vertical block with a title, subtitle, subtitle1, a button and an optional progress bar.
 * The constructor inflates the layout, wires the button's clicks and records the button's layout
 * width before any data is bound. setData applies the optional margins and padding, binds the
 * texts and the button, updates the progress bar, and then picks one of three arrangements. Those
 * arrangements set the button's width and margins and the subtitle's gravity, based on the
 * subtitle text, the progress data and the button data.
 */
package com.elnenor.uikit.organisms.snippets.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.razorpay.R.id as ResIds
import data.DataReceiver

class ZProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ClickActionHandler? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ZProgressButtonData> {
    @JvmField var data: ZProgressButtonData? = null
    /**
     * This is the width from the inflated layout. The second branch of setData restores it after
     * the other branches have overwritten it.
     */
    private val defaultButtonWidth: Int

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * A null ProgressBarData hides the bar. Otherwise the bar is shown and its progress is set.
     * Its background changes only when bgColorData is present. Only the first entry of
     * progressColors is used, and a null or empty list leaves the previous gradient in place.
     */
    private fun setProgressData(data: ProgressBarData?) {
        data?.let {
            val progress = it.totalProgress
            findViewById<ZProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            findViewById<ZProgressBar>(R.id.progress_bar)?.setProgress(progress)
            it.bgColorData?.let {
                findViewById<ZProgressBar>(R.id.progress_bar)?.setBackGroundColor(
                    it
                )
            }
            it.progressColors?.takeIf { colors -> colors.isNotEmpty() }?.let {
                findViewById<ZProgressBar>(R.id.progress_bar)?.setGradientColor(
                    listOf(it[DEFAULT_INDEX])
                )
            }
        } ?: run {
            findViewById<ZProgressBar>(R.id.progress_bar)?.visibility = View.GONE
        }
    }

    init {
        View.inflate(context, R.layout.layout_progress_button, this)
        orientation = VERTICAL
        findViewById<ZButton>(R.id.button).setOnClickListener(SnippetClickListener(this))
        // This must run after the inflate, because it reads the button's layout params before
        // setData can change them.
        defaultButtonWidth = findViewById<ZButton>(R.id.button).layoutParams.width
    }

    override fun setData(newData: ZProgressButtonData?) {
        data = newData
        // Margins and padding change only when layoutConfig is present, so a null config keeps
        // whatever an earlier call applied.
        data?.layoutConfig?.apply {
            applyMarginsFromConfig(this@ZProgressButton, this)
            applyPaddingFromConfig(this@ZProgressButton, this)
        }

        findViewById<ZTextView>(ResIds.title).bindTextViewDefaults(data?.title)
        findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(data?.subtitle)
        findViewById<ZButton>(R.id.button).bindData(data?.buttonData, R.dimen.dimen_0)
        // This runs before the branch below, which can still hide the whole progress_layout.
        setProgressData(data?.progressBarData)

        findViewById<ZTextView>(R.id.subtitle1).bindTextViewDefaults(data?.subtitle1)
        // A null or empty subtitle with no progress data takes this branch. For example, subtitle
        // "" and progressBarData null hide the progress section and give a full-width button with
        // default-config margins.
        if ((data?.subtitle?.text.isNullOrEmpty()) && data?.progressBarData == null) {
            findViewById<LinearLayout>(R.id.progress_layout).visibility = View.GONE
            applyMarginsFromConfig(findViewById<ZButton>(R.id.button), LayoutConfigData())
            findViewById<ZButton>(R.id.button).layoutParams.width = LayoutParams.MATCH_PARENT
        } else if (data?.buttonData != null) {
            findViewById<LinearLayout>(R.id.progress_layout).visibility = View.VISIBLE
            findViewById<ZButton>(R.id.button).layoutParams.width = defaultButtonWidth
            // Assigning new LayoutParams drops any margins the subtitle had before; only the wrap
            // size and gravity remain.
            findViewById<ZTextView>(R.id.subtitle).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = GravityCompat.START
                    }
            }
        } else {
            // There is a subtitle or progress but no button data, so the button wraps its content
            // under a base top margin and the subtitle is centered.
            findViewById<LinearLayout>(R.id.progress_layout).visibility = View.VISIBLE
            findViewById<ZButton>(R.id.button).apply {
                applyMarginsFromConfig(
                    this,
                    LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base
                    )
                )
            }
            findViewById<ZButton>(R.id.button).layoutParams.width = LayoutParams.WRAP_CONTENT
            findViewById<ZTextView>(R.id.subtitle).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
            }
        }
    }
}
