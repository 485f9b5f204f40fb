/*
 * Binds a restaurant card's data onto an already inflated card layout, showing or hiding each
 * optional part of it. ZResCardBaseHelper wraps the root view in a BaseViewHolder, which looks up
 * the child views once, and setData walks the data through a fixed run of blocks. Each block casts
 * the data to an optional provider interface and either binds the matching view or hides it, so
 * the outcome depends on which interfaces the data implements and which views the layout has. Row
 * clicks need setAction to store a RestaurantClickListener before setData runs, because bindClick
 * returns at once without one. updateToggle and updateBookmarkIcon change only the toggle icon
 * after binding.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZCircularImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.atom.ZTightTextView
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherVHImpl
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherContract
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherResBottomContainerVHImpl
import com.elnenor.uikit.snippets.RATING_SNIPPET_ITEM_TYPE
import com.elnenor.uikit.snippets.RatingSizeProvider
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.snippets.ZMultiTagView
import com.elnenor.uikit.utils.*
import com.google.android.flexbox.FlexboxLayout
import com.razorpay.R as RazorpayR
import snippet.click.v2.BookmarkIconUtils
import helpers.AdapterItemUtils
import app.uikit.click.SnippetClickListener
import payloads.ActionPayload
import app.snippet.action.RestaurantCardInteraction
import app.snippet.action.RestaurantClickListener
import app.snippet.action.ToggleInteractionListener

/**
 * Holds one card view for its lifetime and rebinds it on every setData call. Nothing is cleared
 * between calls except what each block sets again.
 */
open class ZResCardBaseHelper(
    view: View,
) {
    /**
     * Created with the helper, so every child lookup happens once per view rather than once per
     * bind.
     */
    val viewHolder = BaseViewHolder(view)

    /**
     * Lazy, so the switcher is picked on first use and then kept. A layout that contains
     * circular_views_switcher gets the circular implementation, and any other layout gets the
     * bottom-container one.
     */
    val viewSwitcherVH: ViewSwitcherContract<ResBottomContainer, ZResCardBaseData?> by lazy {
        if (view.findViewById<View>(R.id.circular_views_switcher) != null) {
            CircularViewSwitcherVHImpl(view)
        } else {
            ViewSwitcherResBottomContainerVHImpl(view)
        }
    }

    /**
     * Binds every part of the card from data. clickAction becomes the row click, and
     * isBorderNeeded controls whether the image container gets its stroke. A null data still
     * resets the image saturation, alpha and resCardData and still reaches the view switcher, but
     * it skips every per-field block.
     */
    fun setData(
        data: ZResCardBaseData?,
        isBorderNeeded: Boolean = true,
        clickAction: ActionItemData? = null,
    ) {
        with(viewHolder) {
            // The holder keeps one builder across binds, and the vertical subtitles step below
            // fills it again. Clearing it first keeps the previous card's lines out of the new
            // text.
            verticalSubtitleBuilder.clear()
            // Both branches set saturation and alpha on every bind because views are recycled. An
            // inactive card gets saturation 0 (greyscale image) and alpha 0.7 with the listed
            // views passed as exceptions. An active card is set back to saturation 1 and alpha 1.
            if (data?.isInActive == true) {
                image?.apply {
                    ColorMatrix().apply {
                        setSaturation(0f)
                        colorFilter = ColorMatrixColorFilter(this)
                    }
                }
                (itemView as? ViewGroup).setAlphaExcept(0.7f, null, titleInfoView, image, verticalSubtitle)
            } else {
                image?.apply {
                    ColorMatrix().apply {
                        setSaturation(1f)
                        colorFilter = ColorMatrixColorFilter(this)
                    }
                }
                (itemView as? ViewGroup).setAlphaExcept(1f, null, titleInfoView, image, verticalSubtitle)
            }
            // Stored before the click and toggle binding. bindClick reads its clickAction, and
            // updateToggle later writes the toggle state into it.
            resCardData = data
            data?.apply {
                titleInfoView?.bindTextView(
                    ZTextData.fromTextData(
                        textType = 21,
                        dataJson = infoTitle,
                    ),
                )
                // A non-null titleMinLines is capped at the title view's maxLines before being
                // applied. For example, 3 with maxLines 2 becomes 2, and the title gets minLines
                // 2.
                if (titleMinLines == null ||
                    titleMinLines != Integer.MIN_VALUE
                ) {
                    titleMinLines =
                        Math.min(
                            titleMinLines ?: Integer.MIN_VALUE,
                            title?.maxLines ?: Integer.MAX_VALUE,
                        )
                    title?.minLines = titleMinLines ?: 0
                }
                title?.bindTextView(
                    ZTextData.fromTextData(
                        26,
                        titleData,
                    ),
                )
                // Inside data?.apply, the bare name subtitle refers to the data's field, so the
                // view is reached through viewHolder.subtitle. A null or empty text hides the
                // view.
                subtitle
                    ?.takeIf { it?.text.isNullOrEmpty().not() }
                    ?.let {
                        viewHolder.subtitle?.visibility = View.VISIBLE
                        viewHolder.subtitle?.bindTextView(
                            ZTextData.fromTextData(
                                textType = 22,
                                dataJson = it,
                                colorId = R.color.sushi_grey_700,
                            ),
                        )
                        // When maxLines is null or 0, return@let leaves the let with Unit rather
                        // than null, so the hiding branch does not run. The view keeps whatever
                        // maxLines it already had, which starts at 2 from the holder's init.
                        viewHolder.subtitle?.maxLines = it.maxLines?.toInt().takeIf { it != 0 }?.toInt() ?: return@let
                    } ?: run {
                    viewHolder.subtitle?.visibility = View.GONE
                }

                // A present image makes the bottom feature icon visible and loads its url, using
                // an empty string when the url is null. The placeholder is built from the image's
                // placeholder colour.
                rightBottomFeatureImage
                    ?.let {
                        bottomFeatureIcon?.visibility = View.VISIBLE
                        bottomFeatureIcon?.let { icon ->
                            FImageLoader.loadImage(
                                icon,
                                null,
                                it.url ?: "",
                                0,
                                getPlaceholderDrawable(
                                    colorData = it.placeHolderColor,
                                    view = bottomFeatureIcon,
                                ),
                            )
                        }
                    } ?: run {
                    // Reached only when there is no rightBottomFeatureImage.
                    bottomFeatureIcon?.visibility = View.GONE
                }

                (data as? Subtitle2Provider)
                    ?.subtitle2
                    ?.takeIf { it.text.isNullOrEmpty().not() }
                    ?.let {
                        subtitle2?.visibility = View.VISIBLE
                        subtitle2?.bindTextView(
                            ZTextData.fromTextData(
                                23,
                                dataJson = it,
                                colorId = R.color.sushi_grey_600,
                            ),
                        )
                        subtitle2?.maxLines = it.maxLines?.toInt().takeIf { it != 0 }?.toInt() ?: return@let
                    } ?: run {
                    subtitle2?.visibility = View.GONE
                }

                (data as? HorizontalSubtitlesProvider)
                    .takeIf {
                        !it?.horizontalSubtitles.isNullOrEmpty()
                    }?.let {
                        horizontalSubtitles?.visibility = View.VISIBLE
                        // Entries are joined with " | ", so two subtitles "A" and "B" show as "A |
                        // B". A null text goes through getSafeString instead of being dropped.
                        horizontalSubtitles?.text =
                            (data as? HorizontalSubtitlesProvider)
                                ?.horizontalSubtitles
                                ?.joinToString(" | ", transform = { AdapterItemUtils.getSafeString(it?.text) })
                    } ?: run {
                    horizontalSubtitles?.visibility = View.GONE
                }

                (data as? VerticalSubtitlesProvider)
                    ?.verticalSubtitles
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { subtitles ->
                        verticalSubtitle?.context?.let { context ->
                            verticalSubtitle?.visibility = View.VISIBLE
                            // Null entries are filtered out before the list reaches
                            // appendSubtitlesDefaults. If the view has no context, this block is
                            // skipped and the view is neither shown nor hidden.
                            appendSubtitlesDefaults(
                                builder = verticalSubtitleBuilder,
                                context = context,
                                verticalSubtitles = subtitles.filterNotNull(),
                            )
                            verticalSubtitle?.text = verticalSubtitleBuilder
                        }
                    } ?: run {
                    verticalSubtitle?.visibility = View.GONE
                }

                (data as? BottomSubtitleProvider)
                    ?.bottomSubtitle
                    ?.takeIf { it.text.isNullOrEmpty().not() }
                    ?.let {
                        bottomSubtitle?.visibility = View.VISIBLE
                        bottomSubtitle?.bindTextView(
                            ZTextData.fromTextData(
                                22,
                                dataJson = it,
                            ),
                        )
                    } ?: run {
                    bottomSubtitle?.visibility = View.GONE
                }

                // A background colour in the image data means a CENTER_INSIDE image over that
                // colour. If the hex does not parse, parseColorOrDefault gets transparent as its
                // fallback. Without a colour, the image is centre-cropped on a transparent
                // background.
                image?.apply {
                    if (imageData?.backgroundColorHex.isNullOrEmpty().not()) {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setBackgroundColor(
                            imageData?.backgroundColorHex.parseColorOrDefault(
                                ContextCompat.getColor(context, R.color.color_transparent),
                            ),
                        )
                    } else {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
                    }
                }
                // The image loads on every bind. An empty url is passed when the url is null, and
                // the placeholder comes from the image's placeholder colour.
                image?.let {
                    FImageLoader.loadImage(
                        it,
                        null,
                        imageData?.url.orEmpty(),
                        0,
                        getPlaceholderDrawable(
                            colorData = imageData?.placeHolderColor,
                            view = image,
                        ),
                    )
                }

                // The rounded grey stroke is applied only when requested. When isBorderNeeded is
                // false, the container's background is not touched here.
                if (isBorderNeeded) {
                    imageContainer?.setSolidBackgroundWithStrokeDefaults(
                        solidBackgroundClr = ContextCompat.getColor(imageContainer.context, R.color.color_transparent),
                        radius = getDimenPixels(imageContainer.context, R.dimen.corner_radius_base).toFloat(),
                        strokeColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_200),
                        strokeWidth = getDimenPixels(imageContainer.context, R.dimen.sushi_spacing_pico),
                    )
                }
                (data as? ZResCardBaseData)?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.apply {
                    ratingSnippet?.visibility = View.VISIBLE
                    ratingSnippet?.bindData(
                        this.filterNotNull(),
                        (data as? RatingSizeProvider)?.ratingSize,
                    )
                    (data as? V2RestaurantCardDataType3)?.apply {
                        // Only for V2RestaurantCardDataType3 cards. A first rating item whose type
                        // is the tag type gets the dimen_15 top margin, and any other first item
                        // gets sushi_spacing_base.
                        if (AdapterItemUtils.getItemSafely(ratingSnippetItemData, 0)?.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                            ratingSnippet?.setMarginsFromResources(
                                topMarginRes = R.dimen.dimen_15,
                            )
                        } else {
                            ratingSnippet?.setMarginsFromResources(
                                topMarginRes = R.dimen.sushi_spacing_base,
                            )
                        }
                    }
                } ?: run {
                    ratingSnippet?.visibility = View.GONE
                }

                (data as? RightInfoTitleProvider)
                    ?.rightInfoTitle
                    ?.let {
                        rightInfoTitle?.visibility = View.VISIBLE
                        rightInfoTitle?.bindTextColor(it)
                    } ?: run {
                    rightInfoTitle?.visibility = View.GONE
                }

                (data as? ImageTopTagTextProvider)
                    ?.imageTopTagText
                    ?.takeIf {
                        // The tag counts as present only when its text is non-empty. Otherwise
                        // both the image tag and the top right tag are hidden.
                        it.tagText?.text.isNullOrEmpty().not()
                    }
                    ?.let {
                        image_tag?.visibility = View.VISIBLE
                        image_tag_text?.text = it.tagText?.text ?: ""
                        topRightTag?.visibility = View.VISIBLE
                        // Transparency is turned into alpha. For example, 0.3 gives 0.7, and a
                        // null transparency gives 1.
                        topRightTag?.alpha = 1f - (it.transparency?.toFloat() ?: 0f)
                        topRightTag?.setZTagData(
                            ZTagData.fromTagData(
                                tagData = it,
                                bgColor = R.color.sushi_white,
                                textColor = R.color.sushi_grey_900,
                            ),
                        )
                    } ?: run {
                    image_tag?.visibility = View.GONE
                    topRightTag?.visibility = View.GONE
                }

                (data as? ImageTopLeftTagProvider)?.imageTopLeftTag.let {
                    topLeftTag?.applyZTagData(
                        ZTagData.fromTagData(
                            tagData = it,
                            bgColor = R.color.sushi_black,
                        ),
                    )
                    topLeftTag?.alpha = 1f - (it?.transparency?.toFloat() ?: 0f)
                }
                (data as? ImageBottomRightTagProvider)?.imageBottomRightTag.let {
                    bottomRightTag?.applyZTagData(
                        ZTagData.fromTagData(
                            tagData = it,
                            bgColor = R.color.sushi_white,
                            textColor = R.color.sushi_grey_900,
                        ),
                    )
                    bottomRightTag?.alpha = 1f - (it?.transparency?.toFloat() ?: 0f)
                }

                // The card background uses the data's bgColor and borderColor, falling back to
                // white and grey 300 when either does not resolve.
                container
                    ?.context
                    ?.apply {
                        container?.setSolidBackgroundWithStrokeDefaults(
                            solidBackgroundClr = resolveColor(data.bgColor) ?: ContextCompat.getColor(this, R.color.sushi_white),
                            radius = getDimenPixels(this, R.dimen.res_card_corner_radius).toFloat(),
                            strokeColor = resolveColor(data.borderColor) ?: ContextCompat.getColor(this, R.color.sushi_grey_300),
                            strokeWidth = kotlin.math.round(resources.getDimension(R.dimen.dimen_point_five)).toInt(),
                        )
                        // Separator 1 gets its colour from SeparatorColorSource here. The
                        // SeparatorColorProvider block at the end can overwrite it.
                        separator1?.setBackgroundColor(resolveColor((data as? SeparatorColorSource)?.separatorColor) ?: ContextCompat.getColor(this, R.color.sushi_grey_200))
                    }

                // Set on every bind, so only an isAd of true shows the ad tag. A null or false
                // value hides it.
                adTag?.visibility = if (data.isAd == true) View.VISIBLE else View.GONE
                // Skipped entirely when the layout has neither action button. In that case
                // separator2 is also left as it was.
                if (actionButton1 != null || actionButton2 != null) {
                    (data as? ActionButtonsProvider)
                        ?.actionButtons
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            // Each button's colour is its own bgColor when that resolves, and red
                            // 400 otherwise.
                            val color =
                                actionButton1?.context?.let { context -> context.resolveColor(it[0]?.bgColor) }
                                    ?: ContextCompat.getColor(actionButton1?.context!!, R.color.sushi_red_400)
                            // getItemSafely returns null for a missing or null first entry. In
                            // that case the first button is neither bound nor hidden.
                            actionButton1?.apply {
                                AdapterItemUtils.getItemSafely(it, 0)?.let { btnData ->
                                    bindActionButton(
                                        this,
                                        btnData,
                                        btnData.text,
                                        color,
                                        btnData.type,
                                        btnData.size,
                                    )
                                    setOnClickListener(ResCardButtonClickListener(this@with, btnData, 1))
                                }
                            }

                            // With one button the second is hidden. With two or more, only the
                            // first two are bound and any further entries are ignored.
                            if (it.size > 1) {
                                val color2 =
                                    actionButton1?.context?.let { context -> context.resolveColor(it[1]?.bgColor) }
                                        ?: ContextCompat.getColor(
                                            itemView.context,
                                            R.color.sushi_red_400,
                                        )
                                actionButton2?.apply {
                                    AdapterItemUtils.getItemSafely(it, 1)?.let { btnData ->
                                        bindActionButton(
                                            this,
                                            btnData,
                                            btnData.text,
                                            color2,
                                            btnData.type,
                                            btnData.size,
                                        )
                                        setOnClickListener(ResCardButtonClickListener(this@with, btnData, 0))
                                    }
                                }
                            } else {
                                actionButton2?.visibility = View.GONE
                            }
                            // Visible whenever at least one action button was provided.
                            separator2?.visibility = View.VISIBLE
                        } ?: run {
                        actionButton1?.visibility = View.GONE
                        actionButton2?.visibility = View.GONE
                        // INVISIBLE rather than GONE, so the separator keeps its space when there
                        // are no buttons.
                        separator2?.visibility = View.INVISIBLE
                    }
                }

                // Runs after resCardData is assigned, because the row's clickability depends on
                // it.
                bindClick(clickAction)
                // The holder's click listener is passed on only if it also implements
                // ToggleInteractionListener, and null is passed otherwise. A missing uniqueId
                // becomes an empty string.
                ButtonBinder.bindToggleButton(
                    rightActionButton,
                    data.rightToggleButton,
                    viewHolder.clickAction as? ToggleInteractionListener,
                    uniqueId = data.rightToggleButton?.uniqueId ?: "",
                )

                // Rebuilds the bottom tags, top tags and multi-tag view from the same data.
                bindTags(data)

                (data as? TextStripProvider)?.let { provider ->
                    textStripLayout?.apply {
                        // For a TextStripProvider, a null strip hides the layout. Data that is not
                        // a provider leaves the layout as it was.
                        provider.textStripData?.apply {
                            visibility = View.VISIBLE
                            textStrip?.bindTextColor(title)
                            title
                                ?.maxCharLimit
                                ?.toInt()
                                ?.let {
                                    // maxCharLimit is applied as maxEms, so the strip's width is
                                    // limited in ems rather than by counting characters.
                                    textStrip?.maxEms = it
                                }
                        } ?: run {
                            visibility = View.GONE
                        }
                    }
                }

                (data as? SeparatorColorProvider)?.apply {
                    // Runs last, so a separator colour that resolves here overrides the separator
                    // 1 colour set earlier. A colour that does not resolve leaves both separators
                    // unchanged.
                    separator1?.context?.let {
                        it.resolveColor(separatorColor)?.let { color ->
                            separator1?.setBackgroundColor(color)
                        }
                    }
                    separator2?.context?.let {
                        it.resolveColor(separatorColor)?.let { color ->
                            separator2?.setBackgroundColor(color)
                        }
                    }
                }
            }
            // Outside data?.apply, so the view switcher is bound even when data is null.
            viewSwitcherVH.bind(data)
        }
    }

    /**
     * Looks up each child once at construction. The fields are nullable because card layouts
     * differ, and each binding step checks for the view before touching it.
     */
    open class BaseViewHolder(
        view: View,
    ) {
        val itemView: View = view
        val titleInfoView: ZTextView? = itemView.findViewById(R.id.info_title)
        /**
         * Set by setData and read by bindClick and updateToggle. It stays null until the first
         * bind.
         */
        var resCardData: ZResCardBaseData? = null
        /**
         * Set only through setAction, which keeps the value only when it is a
         * RestaurantClickListener.
         */
        var clickAction: RestaurantCardInteraction? = null
        val container: ConstraintLayout? = itemView.findViewById(R.id.container)
        val title: ZTextView? = itemView.findViewById(RazorpayR.id.title)
        val bottomFeatureIcon: ZCircularImageView? = itemView.findViewById(R.id.featureIconBottom)
        val subtitle: ZTextView? = itemView.findViewById(R.id.subtitle)
        val subtitle2: ZTextView? = itemView.findViewById(R.id.subtitle2)
        val horizontalSubtitles: ZTextView? = itemView.findViewById(R.id.horizontal_subtitles)
        val verticalSubtitle: ZTextView? = itemView.findViewById(R.id.vertical_subtitle)
        val bottomSubtitle: ZTextView? = itemView.findViewById(R.id.bottom_subtitle)
        val rightInfoTitle: ZTextView? = itemView.findViewById(R.id.right_info_title)
        val image: ImageView? = itemView.findViewById(RazorpayR.id.image)
        val imageContainer: FrameLayout? = itemView.findViewById(R.id.imageContainer)
        val image_tag_text: ZTextView? = itemView.findViewById(R.id.image_tag_text)
        val image_tag: View? = itemView.findViewById(R.id.image_tag)
        val actionButton1: ZButton? = itemView.findViewById(R.id.action_button_1)
        val actionButton2: ZButton? = itemView.findViewById(R.id.action_button_2)
        val adTag: ZTag? = itemView.findViewById(R.id.adTag)
        val rightActionButton: ZButton? = itemView.findViewById(R.id.rightAction)
        val ratingSnippet: RatingSnippetItem? = itemView.findViewById(R.id.ratingSnippet)
        val topRightTag = itemView.findViewById<ZTag>(R.id.top_right_tag)
        val topLeftTag = itemView.findViewById<ZTag>(R.id.top_left_tag)
        val bottomRightTag = itemView.findViewById<ZTag>(R.id.bottom_right_tag)
        val bottomTagsView = itemView.findViewById<FlexboxLayout>(R.id.bottom_tags_view)
        val topTagsView = itemView.findViewById<FlexboxLayout>(R.id.top_tags_view)
        val multiTagView = itemView.findViewById<ZMultiTagView>(R.id.multitag_view)
        val separator2 = itemView.findViewById<View>(R.id.separator2)
        val separator1 = itemView.findViewById<View>(R.id.separator1)
        val textStripLayout = itemView.findViewById<View>(R.id.textStripLayout)
        val textStrip = itemView.findViewById<ZTextView>(R.id.textStrip)
        /**
         * One reused builder per holder. setData clears it at the start of each bind.
         */
        val verticalSubtitleBuilder = SpannableStringBuilder()

        /**
         * These start values hold until setData supplies a non-zero subtitle maxLines. The title
         * limit is never changed by setData.
         */
        init {
            title?.maxLines = 2
            subtitle?.maxLines = 2
        }

        /**
         * Builds each tag as a single-line text view in code, with middle ellipsis and equal
         * padding on both sides from the given dimension ids. The caller adds it to tagsLayout and
         * sets its margins afterwards.
         */
        fun createTagView(
            tag: ZTagData,
            tagsLayout: FlexboxLayout,
            inflater: LayoutInflater,
            horizontalPaddingId: Int,
            verticalPaddingId: Int,
            isOutlined: Boolean,
        ): View {
            val context = tagsLayout.context
            val textView = ZTightTextView(context, null)
            textView.maxLines = 1
            textView.setTextViewType(21)
            textView.setTextColor(ContextCompat.getColor(tagsLayout.context, R.color.sushi_white))
            textView.ellipsize = TextUtils.TruncateAt.MIDDLE
            textView.bindTextView(tag.zTextData)
            textView.setPadding(
                getDimenPixels(tagsLayout.context, horizontalPaddingId),
                getDimenPixels(tagsLayout.context, verticalPaddingId),
                getDimenPixels(tagsLayout.context, horizontalPaddingId),
                getDimenPixels(tagsLayout.context, verticalPaddingId),
            )

            // An outlined tag gets a flat background in the tag colour plus an outline offset. Any
            // other tag gets a rounded background whose stroke has zero width in the same colour.
            if (isOutlined) {
                textView.setBackgroundColor(
                    tag.tagColor.getColor(tagsLayout.context),
                )
                textView.setOutlineOffsetLeft(getDimenPixels(tagsLayout.context, R.dimen.sushi_spacing_nano))
            } else {
                textView.setSolidBackgroundWithStrokeDefaults(
                    solidBackgroundClr = tag.tagColor.getColor(tagsLayout.context),
                    radius = getDimenPixels(tagsLayout.context, R.dimen.sushi_spacing_nano).toFloat(),
                    strokeWidth = 0,
                    strokeColor = tag.tagColor.getColor(tagsLayout.context),
                )
            }
            return textView
        }

        /**
         * Binds text, icon, colour, style and size onto one action button and makes it visible. A
         * null text leaves the button's current text in place.
         */
        fun bindActionButton(
            button: ZButton,
            buttonData: ButtonData,
            text: String?,
            color: Int,
            type: String?,
            size: String?,
        ) {
            val sizePos = getButtonSizeIndex(size)
            // The prefix icon wins over the suffix icon. If the chosen icon has no code, or
            // neither icon exists, the left-triangle glyph is used.
            val iconCode =
                if (buttonData.prefixIcon != null) {
                    buttonData.prefixIcon?.code
                } else {
                    buttonData.suffixIcon?.code
                } ?: button.resources.getString(R.string.icon_font_left_triangle_small)
            text?.let {
                val context = button.context
                val iconSize: Float =
                    when (sizePos) {
                        0 -> {
                            button.compoundDrawablePadding = button.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            button.resources.getDimension(R.dimen.sushi_textsize_500)
                        }

                        1 -> {
                            button.compoundDrawablePadding = button.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                            button.resources.getDimension(R.dimen.sushi_textsize_300)
                        }

                        2 -> {
                            button.compoundDrawablePadding = button.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                            button.resources.getDimension(R.dimen.sushi_textsize_200)
                        }

                        else -> {
                            button.resources.getDimension(R.dimen.sushi_textsize_300)
                        }
                    }
                // buildIconText is passed whether a prefix icon exists, which decides where the
                // glyph is placed relative to the text.
                button.text =
                    buildIconText(
                        context,
                        buttonData.prefixIcon != null,
                        iconCode,
                        it,
                        iconSize,
                        color,
                        true,
                        null,
                    )
            }
            button.setButtonColor(color)
            button.visibility = View.VISIBLE
            button.setButtonType(type.getButtonStyleIndex())
            button.setButtonDimension(sizePos)
        }

        /**
         * Bottom tags are fitted into at most three width-limited rows. Top tags are all added.
         * The multi-tag view is always called, with null when the data lacks a MultiTagProvider.
         */
        fun bindTags(data: ZResCardBaseData) {
            var bottomTagsCount = 0
            (data as? BottomTagsProvider)
                ?.bottomTags
                ?.takeIf {
                    // Requiring bottomTagsView here is what lets the later bottomTagsView!! rely
                    // on a non-null view.
                    it.isNotEmpty() && bottomTagsView != null
                }?.apply {
                    bottomTagsView?.visibility = View.VISIBLE
                    bottomTagsView?.removeAllViews()
                    val inflater = LayoutInflater.from(bottomTagsView?.context)
                    val tagsList = mutableListOf<TagData>()
                    // Fill up to three rows, each as wide as the screen minus the side paddings
                    repeat(3) {
                        // If container is null, the screen width is 0, the budget is not positive
                        // and no bottom tags are added.
                        val screenWidth = container?.let { getScreenWidth(it.context) } ?: 0
                        var tagsLength =
                            screenWidth -
                                ((container?.let { getDimenPixels(it.context, R.dimen.sushi_spacing_page_side) } ?: 0) * 3) -
                                (container?.let { getDimenPixels(it.context, R.dimen.sushi_spacing_macro) } ?: 0)

                        // Each tag's measured text width plus two micro paddings and one macro gap
                        // is taken from the row budget. For example, with a budget of 912 and tags
                        // 400, 400 and 200 wide, the first two fit (512, then 112 left), and the
                        // third drives it to -88. The loop breaks and that tag starts the next
                        // row.
                        while (tagsLength > 0 && bottomTagsCount < size) {
                            val text = get(bottomTagsCount)?.tagText?.text ?: ""
                            val textSize = container?.let { getDimenPixels(it.context, R.dimen.sushi_textsize_100).toFloat() } ?: 0f
                            val typefaceValue = androidx.core.content.res.ResourcesCompat.getFont(itemView.context, R.font.okra_medium)
                            val tagWidth =
                                measureTextBounds(text, textSize, typefaceValue).width() +
                                    (((container?.let { getDimenPixels(it.context, R.dimen.sushi_spacing_micro) } ?: 0) * 2) +
                                        (container?.let { getDimenPixels(it.context, R.dimen.sushi_spacing_macro) } ?: 0))
                            tagsLength -= (tagWidth)
                            // A tag that does not fit is not counted. The next row retries the
                            // same tag, so a tag wider than a whole row blocks every remaining row
                            // and no later tags are shown.
                            if (tagsLength <= 0) {
                                break
                            }
                            get(bottomTagsCount)?.let { tagsList.add(it) }
                            bottomTagsCount++
                        }
                    }

                    tagsList.forEachIndexed { tagsCount, tagData ->
                        val zTagData =
                            ZTagData.fromTagData(
                                tagData = tagData,
                                bgColor = R.color.sushi_red_400,
                                textColor = R.color.sushi_white,
                                textType = 32,
                            )
                        val tagTextView =
                            createTagView(
                                tag = zTagData,
                                tagsLayout = bottomTagsView!!,
                                inflater = inflater,
                                horizontalPaddingId = R.dimen.sushi_spacing_macro,
                                verticalPaddingId = R.dimen.sushi_spacing_micro,
                                isOutlined = (data is V2RestaurantCardDataType3 && tagsCount == 0),
                            )
                        bottomTagsView?.addView(tagTextView)
                        // The margins and a flexGrow of 0 are set after addView, because the
                        // FlexboxLayout supplies the layout params then. flexGrow 0 keeps each tag
                        // at its measured width instead of stretching it to fill the row.
                        tagTextView
                            .layoutParams
                            .let { it as? FlexboxLayout.LayoutParams }
                            ?.marginEnd = (bottomTagsView?.context?.let { getDimenPixels(it, R.dimen.sushi_spacing_macro) } ?: 0)
                        tagTextView
                            .layoutParams
                            .let { it as? FlexboxLayout.LayoutParams }
                            ?.topMargin = (bottomTagsView?.context?.let { getDimenPixels(it, R.dimen.sushi_spacing_macro) } ?: 0)
                        tagTextView
                            .layoutParams
                            .let { it as? FlexboxLayout.LayoutParams }
                            ?.flexGrow = 0f
                    }
                } ?: run {
                bottomTagsView?.visibility = View.GONE
            }

            (data as? TopTagsProvider)
                ?.topTags
                ?.takeIf { it.isNotEmpty() }
                ?.apply {
                    // Top tags get no width fitting, and every entry is added in order. Non-empty
                    // tags with no top tags view in the layout change nothing.
                    if (topTagsView != null) {
                        topTagsView.visibility = View.VISIBLE
                        topTagsView.removeAllViews()
                        val inflater = LayoutInflater.from(topTagsView.context)
                        forEach {
                            val zTagData =
                                ZTagData.fromTagData(
                                    tagData = it,
                                    bgColor = R.color.sushi_zred,
                                    textColor = R.color.sushi_white,
                                    textType = 32,
                                )
                            val tagTextView =
                                createTagView(
                                    tag = zTagData,
                                    tagsLayout = topTagsView,
                                    inflater = inflater,
                                    horizontalPaddingId = R.dimen.sushi_spacing_micro,
                                    verticalPaddingId = R.dimen.size_2,
                                    isOutlined = false,
                                )
                            topTagsView.addView(tagTextView)
                            tagTextView
                                .layoutParams
                                .let { it as? FlexboxLayout.LayoutParams }
                                ?.marginEnd = (topTagsView.context?.let { getDimenPixels(it, R.dimen.sushi_spacing_macro) } ?: 0)
                            tagTextView
                                .layoutParams
                                .let { it as? FlexboxLayout.LayoutParams }
                                ?.topMargin = (topTagsView.context?.let { getDimenPixels(it, R.dimen.sushi_spacing_mini) } ?: 0)
                            tagTextView
                                .layoutParams
                                .let { it as? FlexboxLayout.LayoutParams }
                                ?.flexGrow = 0f
                        }
                    }
                } ?: run {
                topTagsView?.visibility = View.GONE
            }
            multiTagView?.setMultiTagDataWithVisibility((data as? MultiTagProvider)?.multiTagData)
        }

        fun bindClick(clickAction: ActionItemData?) {
            // This checks the listener stored by setAction, not the parameter. Without it, the
            // row's listener and clickability are left as they were.
            if (this.clickAction !is RestaurantClickListener) return

            itemView.setOnClickListener(
                clickAction?.let {
                    SnippetClickListener(
                        this@BaseViewHolder,
                        it,
                    )
                },
            )

            // A null action removes the listener. The row is clickable only when there is a
            // listener and the bound data carries its own clickAction. This is why resCardData
            // must be set before this runs.
            itemView.isClickable = clickAction != null && resCardData?.clickAction != null
        }

        /**
         * Only the bookmark toggle type changes the icon, to the filled glyph when selected and
         * the outline glyph otherwise. Any other type leaves the button as it is.
         */
        fun updateBookmarkIcon(isSelected: Boolean, toggleType: String) {
            rightActionButton?.let {
                if (toggleType == "bookmark") {
                    if (isSelected) {
                        it.apply {
                            BookmarkIconUtils.setIcon(
                                it,
                                R.string.icon_font_bookmark_fill,
                                this,
                                this,
                            )
                        }
                    } else {
                        it.apply {
                            BookmarkIconUtils.setIcon(
                                this,
                                R.string.icon_font_bookmark_line,
                                this,
                                this,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-RestaurantClickListener value stores null. Calling bindClick(null) with a listener
     * present clears the row click until the next setData passes an action. When the stored value
     * is null, bindClick returns at once.
     */
    fun setAction(actionItemData: RestaurantCardInteraction?) {
        viewHolder.clickAction = actionItemData as? RestaurantClickListener
        viewHolder.bindClick(null)
    }

    /**
     * The selected state is written into the bound data, so a later rebind from the same data
     * shows it too. With no bound data, the toggle type is empty and the icon is not changed.
     */
    fun updateToggle(data: ActionPayload) {
        viewHolder.apply {
            resCardData?.rightToggleButton?.isSelected = data.selected
            updateBookmarkIcon(data.selected, resCardData?.rightToggleButton?.toggleType ?: "")
        }
    }

    /**
     * Forwards to the holder, so the icon can be changed without going through the stored data.
     */
    fun updateBookmarkIcon(isSelected: Boolean, toggleType: String) {
        viewHolder.updateBookmarkIcon(isSelected, toggleType)
    }
}
