package pager

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ViewPagerSnippetType1ItemData

/**
 * The views of one page of a ZViewPagerSnippetType1. The page's item, its pending title-image key and
 * the loaded title image live in the page view's tags, so a holder made again for the same view sees them.
 */
class ItemViewHolder(view: View, val callback: Callback?) {

    interface Callback {
        fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)
    }

    val itemView: View? = view
    val titleView: ZTextView? = view.findViewById(R.id.title)
    val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
    val bgImageView: ZRoundedImageView? = view.findViewById(R.id.bg_image)
    val headerImageView: ZRoundedImageView? = view.findViewById(R.id.header_image)
    val bottomSpace: View? = view.findViewById(R.id.bottomSpace)

    var item: ViewPagerSnippetType1ItemData?
        get() = itemView?.getTag(R.id.titleImage) as? ViewPagerSnippetType1ItemData
        set(value) {
            itemView?.setTag(R.id.titleImage, value)
        }

    /** The URL whose title image is awaited; null drops the image shown before. */
    var pendingRequest: String?
        get() = itemView?.getTag(R.id.glide_tag) as? String
        set(value) {
            itemView?.setTag(R.id.glide_tag, value)
            if (value == null) titleBitmap = null
        }

    var titleBitmap: Bitmap?
        get() = itemView?.getTag(R.id.imageView) as? Bitmap
        set(value) {
            itemView?.setTag(R.id.imageView, value)
        }

    init {
        view.setOnClickListener {
            item?.clickAction?.let { callback?.onZViewPagerSnippetType1ItemClicked(it) }
        }
    }

    /** The title, led by the title image once it has loaded, scaled to the title's text height. */
    fun getTitleText(): CharSequence {
        val text = item?.title?.text.orEmpty()
        val bitmap = titleBitmap ?: return text
        val view = titleView ?: return text
        val drawable = BitmapDrawable(view.resources, bitmap)
        val height = view.lineHeight.takeIf { it > 0 } ?: bitmap.height
        val width = if (bitmap.height > 0) bitmap.width * height / bitmap.height else height
        drawable.setBounds(0, 0, width, height)
        return SpannableStringBuilder("  ").append(text).apply {
            setSpan(ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
