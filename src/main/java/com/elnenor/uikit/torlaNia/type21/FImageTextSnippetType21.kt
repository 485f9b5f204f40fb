/*
 * Renders an FImageTextSnippetDataType21 as a constrained layout row. The layout is inflated once
 * at construction. setData then binds each field to its child view and wires click handlers on the
 * two buttons. The latest bound item is kept in currentData, and interaction holds an optional
 * click listener that can be set through the constructor or later.
 */
package com.elnenor.uikit.torlaNia.type21

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import imagetext.Type21Click
import app.imagetext.type21.Type21ClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import data.DataReceiver

class FImageTextSnippetType21 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: Type21ClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
        DataReceiver<FImageTextSnippetDataType21> {

    /**
     * Only written by setData when the item is non-null, so a null bind keeps the previous item
     * here.
     */
    var currentData: FImageTextSnippetDataType21? = null

    init {
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // what lets setData find them with findViewById.
        View.inflate(context, R.layout.garrania_image_text_snippet_type_21, this)
        setPaddingFromResources(
                this,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
        )
    }

    override fun setData(data: FImageTextSnippetDataType21?) {
        // A null item hides the whole row and returns early, leaving the children bound to
        // whatever they showed before.
        if (data == null) {
            visibility = View.GONE
            return
        }
        // Needed because a row hidden by an earlier null bind can be bound again with real data.
        visibility = View.VISIBLE
        currentData = data
        // The title passes 24 to fromTextData, while both subtitles pass 12.
        findViewById<ZTextView>((R.id.title)).apply {
            bindTextViewDefaults(
                    this,
                    ZTextData.Companion.fromTextData(24, data.titleData)
            )
        }
        findViewById<ZTextView>((R.id.subtitle)).apply {
            bindTextViewDefaults(
                    this,
                    ZTextData.Companion.fromTextData(12, data.subtitleData)
            )
        }
        findViewById<ZTextView>((R.id.subtitle1)).apply {
            bindTextViewDefaults(
                    this,
                    ZTextData.Companion.fromTextData(12, data.subtitle1Data)
            )
        }
        findViewById<ZButton>((R.id.button)).apply {
            // Both buttons are bound with R.dimen.dimen_0 as the second argument.
            bindData(data.buttonData, R.dimen.dimen_0)
        }
        findViewById<ZButton>((R.id.right_button)).apply {
            bindData(data.rightButtonData, R.dimen.dimen_0)
        }
        findViewById<ZTag>((R.id.tag_data)).apply {
            updateTag(data.tagData)
        }
        findViewById<ZIconFontTextView>(R.id.left_icon).apply {
            bindIconFont(data.leftIcon)
        }
        // Listeners are replaced on every bind. Each is a Type21Click built from this view and a
        // number, 0 for the main button and 1 for the right one.
        findViewById<ZButton>(R.id.button).setOnClickListener(Type21Click(this,0))
        findViewById<ZButton>(R.id.right_button).setOnClickListener(Type21Click(this,1))
    }
}
