/*
 * Inflates a checkbox form row and binds a CheckBoxModel to it. The title is formatted through the
 * shared cached model with tappable links. The subtitle gets fixed 12-size grey styling. A missing
 * title or subtitle hides its view. Binding also attaches click and check listeners that both
 * receive this view, and the check listener also gets the model. setData can run again with a new
 * model because the old check listener is detached before the new state is set.
 */
package com.elnenor.uikit.organisms.snippets.checkbox.type1

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZCheckBox
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.textfield.FormFieldInteraction
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextData
import data.DataReceiver
import listener.CheckChangeListener
import shared.SharedResources

class CheckboxSnippet
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var formFieldInteraction: FormFieldInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<CheckBoxModel> {

    init {
        // Inflation must come first, since setData finds title, subtitle and checkbox by id in
        // this layout.
        inflate(context, R.layout.form_field_checkbox, this)
    }

    override fun setData(data: CheckBoxModel?) {
        // A null model leaves every view as it was.
        data?.apply {
            title?.let {
                findViewById<ZTextView>(R.id.title).apply {
                    visibility = View.VISIBLE
                    // Lets spans in the formatted title react to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    val model =
                        // Positional: the text, the escape flag, the context and the markdown
                        // version (1 renders the markup with the context).
                        SharedResources.cachedModel?.formatSpan(
                            it.text,
                            true,
                            findViewById<ZTextView>(R.id.title).context,
                            it.markDownVersion
                        )
                    // If SharedResources.cachedModel is null, the title text is set to null.
                    text = model
                    setScrollable(false)
                    // Uses sushi_grey_900 when resolveColor gives null.
                    setTextColor(
                        context?.resolveColor(it.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
                    )
                }
            } ?: run {
                findViewById<ZTextView>(R.id.title).visibility = View.GONE
            }

            subtitle?.let {
                findViewById<ZTextView>(R.id.subtitle).setTextData(
                    ZTextData.fromTextData(
                        fontSize = 12,
                        textData = it,
                        textColorId = R.color.sushi_grey_600,
                    )
                )
            } ?: run {
                findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            }

            // The whole row gets the click listener, not just the checkbox.
            this@CheckboxSnippet.setOnClickListener(
                ReferralClickListener(
                    this@CheckboxSnippet
                )
            )
            with(findViewById<ZCheckBox>(R.id.checkbox)) {
                visibility = View.VISIBLE
                // Detaching first keeps the programmatic isChecked below from reaching the
                // previous model's listener as if the user had toggled it.
                setOnCheckedChangeListener(null)
                // A null isChecked shows as unchecked.
                isChecked = this@apply.isChecked == true
                setOnCheckedChangeListener(
                    CheckChangeListener(
                        this@apply, this@CheckboxSnippet
                    )
                )
            }

        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
