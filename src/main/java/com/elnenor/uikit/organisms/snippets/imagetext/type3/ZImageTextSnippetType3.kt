/*
 * Shows a clickable card with an image, a title, a subtitle, optional text and a bottom tag,
 * filled from an ImageTextSnippetDataType3 through setData. The constructor inflates the layout
 * and looks up the visible views and a parallel set of dummy views through findCachedView, which
 * remembers each lookup by id. setData binds the visible views first, hiding any text view whose
 * text is empty. It then binds the dummies, which stay INVISIBLE or GONE so they only shape the
 * layout, and last stores the data in snippetData. A posted padding task and the click listener
 * both read snippetData later, so they see the most recently bound data.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZCircularImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.ZFontExtraMarginTagView
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.parseColorOrDefault
import com.elnenor.uikit.utils.setOvalBackground
import data.DataReceiver

class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType3?> {
    /**
     * Last bound data. It is null until setData first receives a non-null value.
     */
    var snippetData: ImageTextSnippetDataType3? = null

    /**
     * Maps a view id to its looked-up view. Only non-null results are stored, so a missing id is
     * searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Base inset for the image. It is resolved on first use, which happens inside init.
     */
    private val imagePadding : Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dimen_10)
    }

    var imageWrapper: FrameLayout? = null
    var image: ZCircularImageView? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var optional: ZTextView? = null
    var bottomTag : ZFontExtraMarginTagView? = null

    var imageDummyWrapper: FrameLayout? = null
    var imageDummy: ZCircularImageView? = null
    var titleDummy: ZTextView? = null
    var optionalDummy: ZTextView? = null
    var subtitleDummy: ZTextView? = null

    init {
        // Inflation must come before the lookups below, because findCachedView searches this
        // view's children.
        View.inflate(context, R.layout.layout_image_text_snippet_type_3, this)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        imageWrapper = findCachedView(R.id.imageWrapper) as FrameLayout?
        image = findCachedView(R.id.image) as ZCircularImageView?
        title = findCachedView(R.id.title) as ZTextView?
        subtitle = findCachedView(R.id.subtitle) as ZTextView?
        optional = findCachedView(R.id.optional) as ZTextView?
        bottomTag = findCachedView(R.id.bottomTag) as ZFontExtraMarginTagView?

        image?.apply {
            // Starting setup that matches the background case of setData. Each bind overwrites the
            // scale type and the padding.
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }

        // The dummy views mirror the visible ones, and the dummy image gets the same setup.
        imageDummyWrapper = findCachedView(R.id.imageDummyWrapper) as FrameLayout?
        imageDummy = findCachedView(R.id.imageDummy) as ZCircularImageView?
        titleDummy = findCachedView(R.id.titleDummy) as ZTextView?
        subtitleDummy = findCachedView(R.id.subtitleDummy) as ZTextView?
        optionalDummy = findCachedView(R.id.optionalDummy) as ZTextView?

        imageDummy?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    override fun setData(in_data: ImageTextSnippetDataType3?) {
        // A null argument leaves every view and snippetData as they were.
        in_data ?: return
        image?.loadZImage(ZImageData.fromImageData(in_data.imageData), true)

        // With a background color, the image is inset and drawn on an oval with a grey stroke.
        // Without one, it fills its bounds edge to edge on a transparent background.
        if (in_data.imageData?.backgroundColorHex != null) {
            image?.scaleType = ImageView.ScaleType.FIT_CENTER
            image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            // If the hex value cannot be parsed, the color falls back to transparent.
            val backgroundColor = in_data.imageData?.backgroundColorHex.parseColorOrDefault(
                ContextCompat.getColor(context, R.color.color_transparent)
            )
            image?.setBackgroundColor(backgroundColor)
            imageWrapper?.apply {
                setOvalBackground(backgroundColor,
                    strokeColorInt = image?.context?.let { ContextCompat.getColor(it, R.color.sushi_grey_200) },
                    strokeWidth = image?.context?.let { getDimenPixels(it, R.dimen.sushi_spacing_pico) })
            }
        } else {
            image?.scaleType = ImageView.ScaleType.FIT_XY
            image?.setPadding(0,0,0,0)
            image?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            imageWrapper?.background = null
        }

        // Empty or missing text hides the view with GONE so it takes no space. The subtitle and
        // the optional text follow the same rule.
        if (in_data.titleData?.text.isNullOrEmpty()) {
            title?.visibility = GONE
        } else {
            title?.visibility = View.VISIBLE
            title?.bindTextViewDefaults(ZTextData.fromTextData(23, in_data.titleData))
        }

        if (in_data.subtitleData?.text.isNullOrEmpty()) {
            subtitle?.visibility = GONE
        } else {
            subtitle?.visibility = View.VISIBLE
            subtitle?.bindTextViewDefaults(ZTextData.fromTextData(12, in_data.subtitleData))
        }

        if (in_data.optionalTextData?.text.isNullOrEmpty()) {
            optional?.visibility = GONE

        } else {
            optional?.visibility = View.VISIBLE
            optional?.bindTextViewDefaults(ZTextData.fromTextData(13, in_data.optionalTextData))
        }

        // Runs after layout, once the tag has a measured height. It replaces the padding set
        // above only when the image has a background; the no-background case keeps zero padding.
        bottomTag?.post {
            if (snippetData?.imageData?.backgroundColorHex == null) return@post
            val tagHeight = bottomTag?.height ?: 0
            if (tagHeight > imagePadding) {
                // Example: if imagePadding were 10 px and the tag 30 px tall, the padding becomes
                // 10 + (30 - 10) / 2 = 20, so half of the extra tag height is added to the base. A
                // tag no taller than the base keeps the base padding.
                val newImagePadding = imagePadding + (tagHeight - imagePadding) / 2
                image?.setPadding(newImagePadding, newImagePadding, newImagePadding, newImagePadding)
            } else {
                image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            }
        }

        // Falls back to text view type 23 when the tag text has no font.
        bottomTag?.textViewType =
            in_data.tagData?.tagText?.font?.getTextViewType() ?: 23
        bottomTag?.bindTag(in_data.tagData, 0)
        // Alpha is 1 minus the transparency, so 0.25 gives 0.75. With no value, the tag is fully
        // opaque.
        bottomTag?.alpha = 1 - (in_data.tagData?.transparency?.toFloat() ?: 0f)

        /*
            Starts here
            This is the code of dummy states
         */

        imageDummy?.let {
            // The dummy image only receives the URL through FImageLoader. It gets none of the
            // background or padding handling of the visible image.
            FImageLoader.loadUriWithPlaceholder(it, null, in_data.imageData?.url.orEmpty(), 0)
        }
        // INVISIBLE hides the dummies while still letting them take up layout space.
        imageDummy?.visibility = View.INVISIBLE
        imageDummyWrapper?.visibility = View.INVISIBLE

        if (in_data.titleData?.text.isNullOrEmpty()) {
            titleDummy?.visibility = View.GONE
        } else {
            titleDummy?.visibility = View.INVISIBLE

            // Int.MIN_VALUE means no minimum was given. Any other value is capped at 2, so 1 stays
            // 1 and 3 becomes 2.
            in_data.titleMinLines.let {
                if (it != Int.MIN_VALUE) {
                    if (it < 2) {
                        titleDummy?.minLines = in_data.titleMinLines
                    } else {
                        titleDummy?.minLines = 2
                    }
                }
            }

            titleDummy?.bindTextViewDefaults(ZTextData.fromTextData(23, in_data.titleData))
        }

        // Unlike the title, the subtitle dummy stays in the layout with empty text when a minimum
        // line count is given, so those lines are reserved.
        if (in_data.subtitleData?.text.isNullOrEmpty() && in_data.subtitleMinLines == Int.MIN_VALUE) {
            subtitleDummy?.visibility = View.GONE
        } else {
            subtitleDummy?.visibility = View.INVISIBLE

            if (in_data.subtitleMinLines != Int.MIN_VALUE) {
                // This minimum is not capped, unlike the title's.
                subtitleDummy?.minLines = in_data.subtitleMinLines
            }
            subtitleDummy?.bindTextViewDefaults(ZTextData.fromTextData(12, in_data.subtitleData))
        }

        if (in_data.optionalTextData?.text.isNullOrEmpty()) {
            optionalDummy?.visibility = View.GONE
        } else {
            optionalDummy?.visibility = View.INVISIBLE
            // Bound with the same text as the visible optional view, so the dummy's size follows
            // the real content.
            optionalDummy?.bindTextViewDefaults(ZTextData.fromTextData(creator = 13, data = in_data.optionalTextData))
        }
        /*
            Ends here
            This is the code of dummy states
         */
        if (in_data.clickAction == null) {
            isClickable = false
        } else {
            setOnClickListener {
                snippetData?.let { data -> interaction?.onImageTextType3Click(data) }
            }
        }


        // Assigned after every binding step, and the posted padding task and click listener rely
        // on it holding this call's data.
        snippetData = in_data
    }


    /**
     * Returns the cached view for id and calls findViewById only on a cache miss. Found views stay
     * cached for the life of this view.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            view?.run { viewCache[id] = view }
        }
        return view
    }
}
