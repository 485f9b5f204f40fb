/*
 * Shows one notification row. setData writes the title and subtitle text, sizes and loads an
 * optional image, sets the background and wires the row's click to the interaction listener. The
 * layout is inflated once in the constructor, which also gives it full-width, wrap-content params.
 * After that, setData can be called repeatedly on the same view.
 */
package com.elnenor.uikit.torlaNia.notification

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextViewData
import data.DataReceiver
import kotlinx.android.synthetic.main.item_notification_layout.view.*

class FSolviLinType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: OnNotificationClickListener? = null,
) : RelativeLayout(context, attrs, defStyleAttr), DataReceiver<FSolviLinDataType1> {

    interface OnNotificationClickListener {
        fun onNotificationClicked(data: FSolviLinDataType1?)
    }

    init {
        inflate(context, R.layout.item_notification_layout, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(type: FSolviLinDataType1?) {
        // A null item returns at once, so the row keeps whatever text, image visibility and click
        // listener the previous bind left.
        type?:return

        notifications_text.setTextViewData(ZTextData.fromTextData(24, type.titleData))
        notification_time.setTextViewData(ZTextData.fromTextData(22, type.subtitleData))

        if(type.imageData !=null)
        {
            image.visibility = VISIBLE
            // An image type of null, or any type other than ROUNDED or CIRCLE, gets a corner
            // radius of zero.
            val cornerRadius = when (type.imageData.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> resources.getDimension(2131166846)
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            (image.layoutParams as? LinearLayout.LayoutParams)?.apply {
                height = type.imageData.height?.dpToPx()
                    ?: resources.getDimensionPixelSize(
                        R.dimen.size_32
                    )
                width =
                    type.imageData.width?.dpToPx()
                        ?: resources.getDimensionPixelSize(
                        R.dimen.size_32
                    )
            }
            image?.setCornerRadius(cornerRadius)
            image.loadImage(type.imageData)
        }
        else
        {
            image.visibility = GONE
        }
        container.setBackgroundColor(
            resolveColor(context, type.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        // The listener is replaced on each bind and captures this call's item, so a click reports
        // the notification currently shown.
        container.setOnClickListener { interaction?.onNotificationClicked(type) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
