/*
 * Builds the pages of a ViewPager carousel from a list of gallery items, picking a view class or
 * layout for each item by its type string. The pager calls instantiateItem for a position. It
 * reads items[position], builds and binds the matching view, and adds it to the container. It
 * returns that same view as the page key, and destroyItem later removes it. Video pages set up a
 * MediaSnippetType1VideoVM, hand it to the optional lifecycle observer and may notify
 * autoplayListener. Clicks reach itemClickListener through listeners created for each page, and
 * most pages also get a CarouselTouchListener.
 */
package app.carousel

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.ViewActionClickListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetDataType9
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetType9
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType4
import com.elnenor.uikit.organisms.snippets.headers.ZSnippetHeaderType4
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleObserver
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ZImageTextSnippetType16
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType1VideoData
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType1VideoVM
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType2Data
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType2VideoView
import com.elnenor.uikit.organisms.snippets.media.mediaSnippetType3.FMediaSnippetType3Data
import com.elnenor.uikit.organisms.snippets.media.mediaSnippetType3.MediaSnippetType3
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.video.utils.VideoPreferences
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import app.notifications.adapter.ItemClickListener
import app.snippet.action.ToggleInteractionListener
import garrania.snippet.imagetext9.ImageTextType9Listener
import kotlin.jvm.internal.Ref

/**
 * items is a public var, so callers can swap the list. The pager only rebuilds pages after it is
 * told the data changed. Every listener is optional, and each use of one is null-guarded or goes
 * through a safe cast.
 */
class CarouselPagerAdapter(
    @JvmField var items: List<CarouselGalleryItem>,
    @JvmField val itemClickListener: CarouselGalleryView.CarouselInteraction?,
    val autoplayListener: CarouselTouchCallbacks?,
    val videoVmListener: MediaSnippetType1VideoVM.VideoStateListener? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : PagerAdapter() {
    val cacheLimit = 200

    /**
     * The page count follows items, so assigning a new list changes the count. Every position
     * passed to instantiateItem must stay below items.size, or items[position] throws.
     */
    override fun getCount(): Int = items.size

    /**
     * Because instantiateItem returns the view itself as the page object, a page matches only its own view, by
     * equality.
     */
    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean = view == obj

    /**
     * -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged the pager treats every existing
     * page as gone, destroys it and calls instantiateItem again, so a new items list always
     * rebinds every visible page.
     */
    override fun getItemPosition(obj: Any): Int = -2

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        view: Any
    ) {
        // Objects returned by instantiateItem are always Views, so the cast matches every page this adapter
        // created.
        container.removeView(view as? View)
    }

    /**
     * Builds the page for position, attaches it to container and returns the view as the page key.
     * Three branches return early and never reach the touch listener set at the end: a bound
     * media_snippet_type_3, media_video_2, and a bound type_9. A branch whose data has the wrong
     * class, and any unknown type, yields a bare View that is not added to container.
     */
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val context = container.context

        // The item is captured here so the click listeners below report the carousel item itself,
        // not the snippet data inside it.
        val item = items[position]

        val view = when (item.type) {
            "media_snippet_type_3" -> {
                // The safe cast turns a type/data mismatch into the placeholder path instead of a
                // ClassCastException.
                val mediaSnippetType3Data = item.data as? FMediaSnippetType3Data
                if (mediaSnippetType3Data != null) {
                    val mediaSnippetType3 = MediaSnippetType3(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setData(mediaSnippetType3Data)
                    }
                    container.addView(mediaSnippetType3)
                    return mediaSnippetType3
                }
                View(context)
            }
            "media_image_1" -> {
                // This branch reads the same MediaSnippetType2Data class as the video branch, but
                // it keeps the media only when it is an ImageData. A video payload under this type
                // leaves imageData null.
                val mediaSnippetType1Data = items.get(position).data as? MediaSnippetType2Data
                val imageData = mediaSnippetType1Data?.mediaContent?.mediaData as? ImageData

                val imageLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val imageView = ZRoundedImageView(container.context).apply {
                    val cornerRadius = getDimenPixels(context, R.dimen.sushi_spacing_base)
                    val spacing = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
                    this.cornerRadius = cornerRadius.toFloat()
                    // Without image data the ratio falls back to 1.725f, so the page keeps a fixed
                    // shape while the image is missing.
                    aspectRatio = imageData?.aspectRatio ?: 1.725f
                    // The margins go on imageLayoutParams before that object is passed to addView
                    // below, so the image is inset by sushi_spacing_page_side on both sides inside
                    // the full-width frame.
                    imageLayoutParams.marginStart = spacing
                    imageLayoutParams.marginEnd = spacing

                    this.loadZImage(
                        ZImageData.fromImageData(imageData)
                    )
                }

                val frameLayout = FrameLayout(container.context).apply {
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    addView(
                        imageView,
                        imageLayoutParams
                    )
                    // The frame attaches itself to container inside apply, so it is already
                    // attached when the branch hands it to the click-listener step.
                    container.addView(this, layoutParams)
                }

                frameLayout.apply {
                    // The listener gets the adapter and the position, not the item, so it acts on
                    // whatever sits at that position in items when the click happens.
                    setOnClickListener(ItemClickListener(this@CarouselPagerAdapter, position))
                }
            }
            "snippet_header_type_4" -> {
                // Null data, or data of another class, skips the whole run block, and the elvis
                // gives a placeholder View instead.
                val snippetHeaderType4 = item.data as? SnippetHeaderType4

                snippetHeaderType4?.run {
                    // The header is WRAP_CONTENT tall, unlike the full-height media pages.
                    ZSnippetHeaderType4(context).apply {
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        this.layoutParams = layoutParams
                        setData(this@run)
                        container.addView(this)
                    }
                } ?: View(context)
            }
            "media_video_2" -> {
                // videoData is null when the payload is missing or is not a NetworkVideoData. The
                // seen check below then does nothing, but a view and view model are still built.
                val mediaSnippetType2Data = items.get(position).data as? MediaSnippetType2Data
                val videoData = mediaSnippetType2Data?.mediaContent?.mediaData as? NetworkVideoData
                val videoId = videoData?.id
                if (videoData != null && videoId != null) {
                    // A video marked in this session or stored as seen does not autoplay again
                    val seenVideoMap = VideoPreferences.seenVideoMap
                    // The video counts as seen if either source says so. The first is the
                    // in-memory map from VideoPreferences. The second is the JSON map stored under
                    // "video_seen", read through JsonHelper and PreferenceStore. A missing key, or
                    // a value that is not a Boolean, counts as not seen. Example: the stored map
                    // holds {"v1": true} and videoId is "v1", so seen is true even if the session
                    // map has no entry.
                    val seen = seenVideoMap[videoId] == true ||
                        (JsonHelper.fromJsonMap(PreferenceStore.getString("video_seen", "") ?: "")[videoId] as? Boolean ?: false)
                    if (seen) {
                        // Setting autoplay to 0 changes the shared videoData object, so the
                        // autoplay check further down sees the new value. The map key is always
                        // the id here, because videoId was checked non-null above. Writing false
                        // means the session map alone will not flag this id next time, but the
                        // stored map still can.
                        videoData.snippetVideoConfig?.autoplay = 0
                        (videoData.id ?: videoData.url)?.let {
                            seenVideoMap[it] = false
                        }
                    }
                }

                // setFrom copies the network video fields into the player's item model. It runs
                // even when videoData is null.
                val videoItem = MediaSnippetType1VideoData().apply {
                    setFrom(videoData)
                }

                val videoView = MediaSnippetType2VideoView(context)

                // The view model drives the view's own player and binding, and reports state
                // changes to videoVmListener when one was given.
                val videoVm = MediaSnippetType1VideoVM(
                    videoView.playerView,
                    videoItem,
                    videoView.binding,
                    videoVmListener
                )
                // A new view model is created for every page instantiation and handed to the
                // observer each time.
                lifecycleObserver?.addObserver(videoVm)

                videoView.apply {
                    // The gallery finds this page's view by its position to pause it.
                    tag = position
                    // Only autoplay equal to 1 calls onTouchDown. Because the seen check already
                    // reset autoplay to 0, a seen video never triggers this call.
                    if(videoData?.snippetVideoConfig?.autoplay == 1) {
                        autoplayListener?.onTouchDown()
                    }
                    // setItem, then setControlsVm, then storing videoVM: the controls are bound to
                    // a view model that already holds this page's item.
                    videoVm.setItem(videoItem)
                    binding.setControlsVm(videoVm)
                    videoVM = videoVm
                    container.addView(this, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ))
                }
                // Returning here skips the touch listener at the end of the method, so video pages
                // never get a CarouselTouchListener.
                return videoView
            }
            "type_9" -> {
                (items[position].data as? FImageTextSnippetDataType9)?.run {
                    // The callback ignores its imageTextData argument and reports the whole
                    // carousel item captured from items[position].
                    val imageTextType9Listener = object :
                        ImageTextType9Listener {
                        override fun onFImageTextType9Click(
                            imageTextData: FImageTextDataType9?
                        ) {
                            itemClickListener?.onCarouselGalleryItemClicked(item)
                        }
                    }
                    // This return also skips the touch listener. Padding is
                    // sushi_spacing_page_side left and right and sushi_spacing_femto top and
                    // bottom.
                    return FImageTextSnippetType9(ctx = context, interaction = imageTextType9Listener).apply {
                        val leftRightPadding = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
                        val topBottomPadding = getDimenPixels(context, R.dimen.sushi_spacing_femto)
                        setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        this.layoutParams = layoutParams
                        setData(FImageTextDataType9.fromSnippetData(this@run, null, 0))
                        container.addView(this)
                    }
                } ?: View(context)
            }
            "type_16" -> {
                (items[position].data as? ImageTextSnippetDataType16)?.run {
                    // As with type_9, a click forwards the captured carousel item rather than the
                    // dataType16 argument.
                    val imageTextType16Listener = object :
                        ZImageTextSnippetType16.Interaction {
                        override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
                            itemClickListener?.onCarouselGalleryItemClicked(item)
                        }
                    }
                    // This branch does not return early, so a bound type_16 page does get the
                    // touch listener.
                    ZImageTextSnippetType16(
                        ctx = context,
                        interaction = imageTextType16Listener
                    ).apply {
                        val leftRightPadding = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
                        val topBottomPadding = getDimenPixels(context, R.dimen.sushi_spacing_femto)
                        setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        this.layoutParams = layoutParams
                        setData(this@run)
                        container.addView(this)
                    }
                } ?: View(context)
            }
            "type_19" -> {
                val type19Data = item.data as? ImageTextSnippetDataType19

                // The layout is inflated with attachToRoot false. It is bound first and added to
                // container only at the end of apply.
                LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_19, container, false).apply {
                    val titleType19 = type19Data?.titleData
                    val subtitleType19 = type19Data?.subtitleData
                    // The click listener is set even when type19Data is null. In that case every
                    // binding step below is skipped, but the unbound layout is still added.
                    setOnClickListener(ViewActionClickListener(type19Data, this@CarouselPagerAdapter, item))
                    type19Data?.let {
                        val image = findViewById<ZRoundedImageView>(R.id.image)
                        image.loadImage(type19Data.imageData)
                        // The image ratio is fixed at 1.75f whatever the image data says.
                        image.aspectRatio = 1.75f

                        // The foreground is only set from API 23 (M) up, the level where
                        // View.setForeground is available. The gradient appears when the title
                        // text or, failing that, the subtitle text is non-empty. Otherwise the
                        // foreground is cleared, so a recycled layout does not keep an old
                        // gradient.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (type19Data.titleData != null && !titleType19?.text.isNullOrEmpty()) {
                                image.foreground =
                                    image.context.getDrawable(R.drawable.gradient_bottom_rounded)
                            } else if (type19Data.subtitleData != null && !subtitleType19?.text.isNullOrEmpty()) {
                                image.foreground =
                                    image.context.getDrawable(R.drawable.gradient_bottom_rounded)
                            } else {
                                image.foreground = null
                            }
                        }


                        // The text block is shown if any of the four text fields is non-null, even
                        // when all their texts are empty.
                        if (type19Data.titleData != null || type19Data.subtitleData != null ||
                            type19Data.subtitle2Data != null || type19Data.subtitle3Data != null) {
                            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE

                            val title = findViewById<ZTextView>(R.id.title)
                            title.bindTextViewDefaults(
                                ZTextData.fromTextData(25, titleType19, colorResId = R.color.sushi_black)
                            )

                            val ratingSnippetItemData = type19Data.ratingSnippetItemData

                            // Each rating branch sets visibility explicitly, so the result never
                            // depends on the layout's default.
                            if (ratingSnippetItemData != null) {
                                findViewById<RatingSnippetItem>(R.id.ratingBar).visibility =
                                    View.VISIBLE
                                val ratingBar = findViewById<RatingSnippetItem>(R.id.ratingBar)
                                ratingBar.bindData(ratingSnippetItemData, null)
                            } else {
                                findViewById<RatingSnippetItem>(R.id.ratingBar).visibility =
                                    View.GONE
                            }

                            val subtitle1 = findViewById<ZTextView>(R.id.subtitle1)
                            subtitle1.bindTextViewDefaults(
                                ZTextData.fromTextData(22, subtitleType19, colorResId = R.color.sushi_grey_800)
                            )

                            val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
                            subtitle2.bindTextViewDefaults(
                                ZTextData.fromTextData(12, type19Data.subtitle2Data, colorResId = R.color.sushi_grey_300)
                            )

                            val subtitle3 = findViewById<ZTextView>(R.id.subtitle3)
                            subtitle3.bindTextViewDefaults(
                                ZTextData.fromTextData(11, type19Data.subtitle3Data, colorResId = R.color.sushi_grey_300)
                            )

                        } else {
                            findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
                        }

                        val tag = type19Data.tagData
                        // The tag shows only when its text is non-empty. It is shifted left by
                        // sushi_spacing_mini pixels, and the else branch resets translationX to 0.
                        if (tag != null && !tag.tagText?.text.isNullOrEmpty()) {

                            val leftImageSize = findViewById<LinearLayout>(R.id.image_tag)
                                .context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

                            findViewById<LinearLayout>(R.id.image_tag).translationX =
                                -leftImageSize.toFloat()
                            findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.VISIBLE
                            findViewById<ZTextView>(R.id.image_tag_text)?.text = tag.tagText?.text ?: ""

                        } else {
                            findViewById<LinearLayout>(R.id.image_tag).translationX = 0f
                            findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.GONE
                        }

                        var type19LeftImageVisible = false

                        // A non-empty left image reuses the image_tag container and hides the tag
                        // text and triangle. When both a tag and a left image are present, the
                        // left image takes the container and the tag text is hidden.
                        type19Data.leftImageData?.let { leftImage ->
                            if (!leftImage.url.isNullOrEmpty()) {
                                findViewById<LinearLayout>(R.id.image_tag).visibility = View.VISIBLE
                                findViewById<ZTextView>(R.id.image_tag_text).visibility = View.GONE
                                findViewById<View>(R.id.tag_triangle_view).visibility = View.GONE
                                findViewById<ZRoundedImageView>(R.id.leftImage)?.visibility =
                                    View.VISIBLE
                                findViewById<ZRoundedImageView>(R.id.leftImage)?.let {
                                    it.loadImage(type19Data.leftImageData)
                                    type19LeftImageVisible = true
                                }
                            }
                        }

                        // With no left image, the container stays visible only if the tag step
                        // above showed it, and the left image view is hidden.
                        if (!type19LeftImageVisible) {
                            if (tag == null || tag.tagText?.text.isNullOrEmpty()) {
                                findViewById<LinearLayout>(R.id.image_tag).visibility = View.GONE
                            }
                            findViewById<ZRoundedImageView>(R.id.leftImage)?.visibility = View.GONE
                        }


                        val rightImage = type19Data.rightImageData
                        // The right image is hidden when the data is absent or its url is null or
                        // empty.
                        if (rightImage != null && !rightImage.url.isNullOrEmpty()) {
                            findViewById<ZRoundedImageView>(R.id.rightImage).visibility =
                                View.VISIBLE
                            findViewById<ZRoundedImageView>(R.id.rightImage)
                                .loadImage(type19Data.rightImageData)
                        } else {
                            findViewById<ZRoundedImageView>(R.id.rightImage).visibility = View.GONE
                        }

                        val bottomTagData = type19Data.bottomTagData
                        // Colors come from the tag data. The background falls back to sushi_white
                        // and the text to sushi_black when resolveColor returns null.
                        if(bottomTagData != null && !bottomTagData.tagText?.text.isNullOrEmpty()) {
                            findViewById<ZTag>(R.id.bottomTag).visibility = View.VISIBLE
                            val tagColor = findViewById<ZTag>(R.id.bottomTag).context.resolveColor(bottomTagData.tagColorData)
                                ?: ContextCompat.getColor(findViewById<ZTag>(R.id.bottomTag).context, R.color.sushi_white)
                            // Alpha 165 out of 255 gives about 65% opacity. For example, opaque
                            // white 0xFFFFFFFF becomes 0xA5FFFFFF.
                            val alpha60PercentHexColor = ColorUtils.setAlphaComponent(tagColor, 165)
                            val textColor = findViewById<ZTag>(R.id.bottomTag).context.resolveColor(bottomTagData.tagText?.color)
                                ?: ContextCompat.getColor(findViewById<ZTag>(R.id.bottomTag).context, R.color.sushi_black)

                            findViewById<ZTag>(R.id.bottomTag).let {
                                it?.setZTagData(
                                    ZTagData.fromTagData(data = bottomTagData))
                                it.setTagColor(alpha60PercentHexColor)
                                it?.setTextColor(textColor)
                            }
                        } else
                            findViewById<ZTag>(R.id.bottomTag).visibility = View.GONE

                        val rightToggleButton = type19Data?.rightToggleButton
                        // The toggle listener comes from a safe cast of itemClickListener. If that
                        // object does not implement ToggleInteractionListener, null is passed.
                        ButtonBinder.applyToggleDefaults(
                            findViewById<ZButton>(R.id.rightAction),
                            rightToggleButton,
                            type19Data,
                            itemClickListener as? ToggleInteractionListener
                        )
                    }
                    container.addView(this)
                }
            }
            else -> {
                // An unknown type gets an empty View. It is not added to container, but it still
                // receives the touch listener below.
                View(context)
            }
        }

        // Shared touch timestamp for the page's touch listener
        val lastClickTime = Ref.LongRef()
        // The listener gets the adapter, the shared timestamp holder and the page view. Branches
        // that returned early never reach this line.
        view.setOnTouchListener(CarouselTouchListener(this,
            lastClickTime, view))

        // The returned view is the page key that isViewFromObject compares against and destroyItem
        // removes.
        return view
    }
}
