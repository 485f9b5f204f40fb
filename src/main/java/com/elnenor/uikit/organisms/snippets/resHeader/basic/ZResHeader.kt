/*
 * Inflates the res_basic_head layout into a full-width, wrap-height ConstraintLayout and fills it
 * from a ZResHeaderData. setData binds the title, subtitle, thumbnail and right button, and stores
 * the data in the public field. The whole-view click listener reads that field at click time.
 * Clicks go to the optional ResHeaderInteraction: a tap on the view reports the stored data, and a
 * tap on the right button reports that button's ButtonData. Child views are found once and kept in
 * viewCache for later binds.
 */
package com.elnenor.uikit.organisms.snippets.resHeader.basic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ZResHeader : ConstraintLayout,
    DataReceiver<ZResHeaderData> {

    /**
     * When this is null, clicks are silently dropped; listeners read it at click time, so
     * assigning it after construction still takes effect.
     */
    var interaction: ResHeaderInteraction? = null
    @JvmField var data: ZResHeaderData = ZResHeaderData()
    /**
     * Only successful lookups are cached, so an id missing from the layout is searched again on
     * every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        null
    )

    /**
     * Every shorter constructor ends here with a null interaction, so inflation, layout params and
     * the root click listener are set up in exactly one place.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        interaction: ResHeaderInteraction?
    ) : super(
        context,
        attrs,
        defStyle
    ) {
        this.interaction = interaction
        View.inflate(context, R.layout.res_basic_head, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Before any setData call this reports the default empty ZResHeaderData.
        setOnClickListener { this.interaction?.onDataSelected(data) }
    }


    override fun setData(data: ZResHeaderData?) {
        // A null argument leaves both the stored data and the current bindings unchanged.
        if (data == null) return
        this.data = data
        bindTextViewDefaults(findCachedViewById<ZTextView>(R.id.restaurant_title), data.title)
        bindTextViewDefaults(
            findCachedViewById<ZTextView>(R.id.restaurant_subtitle),
            data.subtitle
        )
        bindImageIfPresent(
            findCachedViewById<ZRoundedImageView>(R.id.restaurant_thumb_image),
            data.image
        )
        // The non-null assertion throws if the inflated layout has no rightButton view.
        ZButton.applyData(
            findCachedViewById<ZButton>(R.id.rightButton)!!,
            data.rightButton,
            R.dimen.sushi_spacing_macro
        )
        // The listener is replaced on each bind and captures this call's data, so it reports the
        // latest rightButton.
        findCachedViewById<ZButton>(R.id.rightButton)!!.setOnClickListener {
            interaction?.onButtonSelected(data.rightButton)
        }
    }

    // Looks up a child view by id, remembering views that were found.
    fun <T : View> findCachedViewById(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    interface ResHeaderInteraction {
        fun onDataSelected(data: ZResHeaderData)
        fun onButtonSelected(button: ButtonData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
