/*
 * Inflates a profile row and binds a FitProfileArtifactData to it: two icons, a title and an
 * optional tag. setData is the entry point through DataReceiver, and it hides the whole row when
 * given null. A tap on the row forwards the bound data to the optional FitProfileClickHandler.
 * Margins and padding from the data's layout config are applied only after the view has been laid
 * out.
 */
package com.elnenor.fitsosports.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.setPaddingFromResources
import com.elnenor.uikit.utils.setRoundedBackground
import kotlinx.android.synthetic.main.profile_layout_artifact.view.*
import data.DataReceiver

class FitProfileArtifactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val clickHandler: FitProfileClickHandler? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<FitProfileArtifactData> {

    init {
        inflate(context, R.layout.profile_layout_artifact, this)
    }

    override fun setData(data: FitProfileArtifactData?) {
        if (data != null) {
            visibility = View.VISIBLE
            bindIconText(left_icon, data.icon)
            bindIconText(right_icon, data.icon2)
            profile_section.bindTextViewDefaults(data.title)
            right_tag.bindData(data.tagData)
            // Tag padding is set on every bind, even when tagData is null, but the rounded
            // coloured background is added only when a tag exists.
            right_tag.setPaddingFromResources(
                R.dimen.dimen_10,
                R.dimen.size_2,
                R.dimen.dimen_10,
                R.dimen.size_2
            )
            data.tagData?.let { tagData ->
                right_tag.setRoundedBackground(
                    tagData.tagColor.getColor(context),
                    AppResources.getDimensionPixelOffset(2131166835)
                )
            }

            // The listener is replaced on each bind so that it captures the latest data. Without a
            // handler, a tap does nothing.
            setOnClickListener { clickHandler?.handleFitProfileClick(data) }

            // Deferred until layout so that the config-driven spacing is applied to a measured
            // view.
            doOnLayout {
                applyMarginsFromConfig(data.layoutConfigData)
                applyPaddingFromConfig(data.layoutConfigData)
            }
        } else {
            visibility = View.GONE
        }
    }
}
