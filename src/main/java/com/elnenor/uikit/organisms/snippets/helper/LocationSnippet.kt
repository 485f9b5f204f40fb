/*
 * A compound view that inflates a location header row: a title with an optional subtitle, a left
 * icon or image with a dashed underline, two right-side action icons, and a round profile image
 * with red notification dots. Callers either call the individual setters or pass a
 * LocationSnippetData to bindLocationData, which picks visibility, text, images and click routing
 * from that data. A separate bit mask set through setLocationSnippetFlags changes the layout at
 * runtime by editing ConstraintLayout constraints and margins. Views that are looked up often go
 * through a per-instance id cache.
 */
package com.elnenor.uikit.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZCircularImageView
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.LetterTileDrawable
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.elnenor.uikit.utils.updateMarginsIfChangedDefaults

class LocationSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
) {

    companion object {
        /**
         * With the default flags of 0, runIfFlagSet skips every non-zero flag, so none of the
         * flag-driven layout changes apply until setLocationSnippetFlags is called.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Keyed only by view id and filled lazily by findCachedView, so an id must be unique in the
     * inflated tree for its cached entry to be the intended view.
     */
    private val viewCache = mutableMapOf<Int, View>()

    @JvmField var rendererData: ZTextViewItemRendererData? = null

    private val title: TextView
    private val root: ConstraintLayout
    private val leftAction: ViewGroup
    private val firstAction: ViewGroup
    private val secondAction: View
    private val locationContainer: ViewGroup
    private val profileImage: ZCircularImageView
    private val highlight: View
    private val chatHighlight: View
    /**
     * Kept so the same listener set on the location container can also be attached to the left
     * image.
     */
    private var locationClickListener: OnClickListener? = null
    /**
     * Replaced as a whole by setLocationSnippetFlags and read only through runIfFlagSet.
     */
    private var flags: Int = NO_FLAGS
    private val leftActionImage: ZImageView
    private val dashedUnderline: ZImageView
    private val bottomSpace: Space

    fun <T : View?> findCachedView(viewId: Int): T? {
        // Returns the cached view if one is present, otherwise searches the hierarchy and stores a
        // non-null result; a missing id is not cached and is searched again on each call.
        return viewCache[viewId] as? T ?: findViewById<T>(viewId)?.also { view ->
            viewCache[viewId] = view
        }
    }

    /**
     * Runs [function] only when every bit of [flag] is set in the current flags.
     */
    fun runIfFlagSet(flag: Int, function: () -> Unit) {
        // The mask is compared as (flags and flag) == flag; for example, with flags 0b101, flag
        // 0b100 gives 0b100 and runs, while flag 0b011 gives 0b001 and is skipped; a flag of 0
        // always runs.
        flags.takeIf { it and flag == flag }?.let { function.invoke() }
    }


    init {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the whole newly attached layout; the local name shadows the root field, which is
        // set through this.root.
        val root = LayoutInflater.from(context).inflate(R.layout.location_snippet, this, true)
        title = root.findViewById(R.id.location_title)
        this.root = root.findViewById(R.id.location_container_root)
        leftAction = root.findViewById(R.id.left_action)
        firstAction = root.findViewById(R.id.action_1)
        val firstActionIcon = firstAction.findViewById<TextView>(R.id.icon_font)
        secondAction = root.findViewById(R.id.action_2)
        locationContainer = root.findViewById(R.id.location_container)
        profileImage = root.findViewById(R.id.profile_image)
        highlight = root.findViewById(R.id.highlight)
        chatHighlight = root.findViewById(R.id.chat_highlight)
        leftActionImage = root.findViewById(R.id.left_action_image_view)
        bottomSpace = root.findViewById(R.id.bottomSpace)
        val cornerRadius = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        // Eight equal values, so every corner gets the same radius whatever the order of the
        // pairs.
        val cornersArray = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        // Both dots get identical styling: a red fill with a thin white border.
        highlight.applyShapeBackgroundDefaults(
            bgColor = AppResources.getColor(R.color.sushi_red_500),
            radii = cornersArray,
            borderColor = AppResources.getColor(R.color.sushi_white),
            borderWidth = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        chatHighlight.applyShapeBackgroundDefaults(
            bgColor = AppResources.getColor(R.color.sushi_red_500),
            radii = cornersArray,
            borderColor = AppResources.getColor(R.color.sushi_white),
            borderWidth = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )
        // The left action starts hidden and is shown only by bindLocationData or by
        // defaultIconFlag.
        setLeftActionVisibility(false)
        dashedUnderline = this.root.findViewById(R.id.location_dashed_underline)
    }

    fun setHeaderVisibility(isVisible: Boolean) {
        // The !! throws if the layout has no profile_container.
        findCachedView<FrameLayout>(R.id.profile_container)!!.isVisible = isVisible
    }

    fun setHeaderImage(image: String) {
        profileImage.aspectRatio = 1f
        if (image.isBlank()) {
            val preferenceStore = PreferenceStore
            // A missing userId reads as 0, which takes the letter-tile branch rather than the
            // placeholder.
            val id = preferenceStore.getInt("userId", 0)

            if (id == -1) {
                context.let {
                    profileImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.user_placeholder
                        )
                    )
                }
            } else {
                context.let { it1 ->
                    val letterTileDrawable = LetterTileDrawable(it1)
                    // Draws an 80×80 tile from the first character of the stored userName, falling
                    // back to "X" when the name is absent or empty.
                    profileImage.setImageBitmap(
                        letterTileDrawable.drawLetterTile(
                            PreferenceStore.getString("userName", "X")?.firstOrNull()?.toString() ?: "X",
                            PreferenceStore.getString("userName", "X") ?: "X",
                            80, 80
                        )
                    )
                }
            }
        } else {
            // Only a non-blank image string reaches the loader; blank strings always use the local
            // fallback above.
            FImageLoader.loadUriSimple(
                imageView = profileImage,
                imageUri = image,
            )
        }
    }

    fun setHeaderClickListener(clickAction: () -> Unit) {
        profileImage.setOnClickListener { clickAction.invoke() }
    }

    fun setFirstActionVisibility(isVisible: Boolean) {
        firstAction.isVisible = isVisible
    }

    fun setSecondActionVisibility(isVisible: Boolean) {
        secondAction.isVisible = isVisible
    }

    fun setLeftActionVisibility(isVisible: Boolean) {
        leftAction.isVisible = isVisible
    }

    fun setTitle(titleData: String?) {
        // Setting the title always hides the subtitle, so setSubtitle has to be called after
        // setTitle for a subtitle to stay visible.
        title.text = titleData
        setSubtitle(null)
    }

    fun setSubtitle(subtitle: String?) {
        val subtitleWidget = findCachedView<ZTextView>(R.id.location_subtitle)!!
        // A null subtitle hides the widget, while an empty string still shows it with no text.
        if (subtitle != null) {
            subtitleWidget.text = subtitle
            subtitleWidget.isVisible = true
        } else {
            subtitleWidget.isVisible = false
        }
    }

    fun setTitleColor(color: Int?) {
        // A null color leaves the current title color unchanged.
        if (color != null) {
            title.setTextColor(color)
        }
    }

    fun setFirstActionColor(@ColorInt color: Int) {
        // This is searched inside firstAction and not through findCachedView, because leftAction
        // contains a view with the same icon_font id and the cache is keyed by id alone.
        firstAction.findViewById<ZIconFontTextView>(R.id.icon_font)
            .setTextColor(color)
    }

    fun setLeftActionColor(@ColorInt color: Int) {
        leftAction.findViewById<ZIconFontTextView>(R.id.icon_font)
            .setTextColor(color)
    }

    fun setUnderlineColor(@ColorInt color: Int) {
        dashedUnderline.setColorFilter(color)
    }

    fun setBackGroundColor(@ColorInt color: Int) {
        findCachedView<ConstraintLayout>(R.id.location_container_root)!!
            .setBackgroundColor(
                color
            )
    }

    fun setBottomSpaceHeight(size: Int) {
        val currentLayoutParams = bottomSpace.layoutParams
        // The size argument is a dimension resource id converted to pixels, not a pixel value.
        currentLayoutParams.height = AppResources.getDimensionPixelOffset(size)
        bottomSpace.layoutParams = currentLayoutParams
    }

    /**
     * Applies one color to the first and left icons, the title, the underline tint and the left
     * image tint; the second action and the subtitle keep their colors.
     */
    fun setLocationSnippetColors(@ColorInt color: Int) {
        setFirstActionColor(color)
        setLeftActionColor(color)
        setTitleColor(color)
        setUnderlineColor(color)
        findCachedView<ZImageView>(R.id.left_action_image_view)!!.setColorFilter(color)
    }

    fun setLeftActionClickListener(listener: () -> Boolean) {
        // The Boolean returned by the listener is ignored by the click handler.
        leftAction.setOnClickListener { listener.invoke() }
    }

    fun setFirstActionClickListener(clickListener: OnClickListener) {
        firstAction.setOnClickListener(clickListener)
    }

    fun setSecondActionClickListener(clickListener: OnClickListener) {
        secondAction.setOnClickListener(clickListener)
    }

    fun setLocationClickListener(clickListener: OnClickListener) {
        locationClickListener = clickListener
        // The same listener handles taps on both the text container and the left image.
        locationContainer.setOnClickListener(clickListener)
        leftActionImage.setOnClickListener(locationClickListener)
    }

    fun setLocationSnippetFlags(flags: Int) {
        // The new mask replaces any earlier flags. Only the left image visibility is reset here;
        // the other blocks below only add constraint and margin changes and do not revert them
        // when a later call leaves their flag unset.
        this.flags = flags
        leftActionImage.isVisible = false
        runIfFlagSet(LocationFlagConfigHolder.imageEnabledFlag) {
            leftActionImage.isVisible = true
        }

        runIfFlagSet(LocationFlagConfigHolder.underlineExtendedFlag) {
            // Runs only when locationContainer is a ConstraintLayout; it clones the current
            // constraints, moves the underline's start to the left image's start, and applies the
            // result back.
            val constraintSet = ConstraintSet()
            (locationContainer as? ConstraintLayout)?.let { constraintLayout ->
                constraintSet.apply {
                    clone(constraintLayout)
                    connect(
                        R.id.location_dashed_underline,
                        ConstraintSet.START,
                        R.id.left_action_image_view,
                        ConstraintSet.START
                    )
                    applyTo(constraintLayout)
                }
            }
            // The left icon loses its margin and the inner container and underline get small
            // resource margins, so the extended underline lines up with the image.
            leftAction.findViewById<ZIconFontTextView>(R.id.icon_font)
                .updateMarginsIfChangedDefaults(0)
            findCachedView<LinearLayout>(R.id.location_inner_container)!!
                .setMarginsFromResourcesDefaults(R.dimen.sushi_spacing_nano)
            findCachedView<ZImageView>(R.id.location_dashed_underline)!!
                .setMarginsFromResourcesDefaults(R.dimen.sushi_spacing_mini)
        }

        runIfFlagSet(LocationFlagConfigHolder.defaultIconFlag) {
            // Shows the location glyph in the left action and sizes it in raw pixels from a
            // dimension resource.
            leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).text =
                AppResources.getString(R.string.icon_font_location)
            setLeftActionVisibility(true)
            leftAction.findViewById<ZIconFontTextView>(R.id.icon_font)
                .let {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.sushi_spacing_loose)
                )
            }
        }
        runIfFlagSet(LocationFlagConfigHolder.centerAlignedFlag) {
            val constraintLayout = locationContainer as? ConstraintLayout
            if (constraintLayout != null) {
                // Each call with this flag adds another Guideline to the container, because none
                // from an earlier call is reused.
                val guideline = Guideline(context)
                guideline.id = generateViewId()
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.orientation = ConstraintLayout.LayoutParams.VERTICAL
                guideline.layoutParams = layoutParams
                constraintLayout.addView(guideline)
                // A vertical guideline at 0.2 of the container width, for example x = 80 px in a
                // 400 px container, marks the start anchor for the left image.
                guideline.setGuidelinePercent(0.2f)

                val constraintSet = ConstraintSet()

                constraintSet.clone(constraintLayout)
                constraintSet.connect(
                    R.id.left_action_image_view,
                    ConstraintSet.START,
                    guideline.id,
                    ConstraintSet.END
                )
                // The image's start is attached to the guideline's end, and the bias is set to 0.5
                // on the image.
                constraintSet.setHorizontalBias(R.id.left_action_image_view, 0.5f)
                constraintSet.applyTo(constraintLayout)
            }
        }
    }

    fun setProfileSectionVisibility(isVisible: Boolean?) {
        findCachedView<FrameLayout>(R.id.profile_container)!!
            .isVisible = isVisible == true
    }

    fun bindLocationData(
        data: LocationSnippetData, onLeftActionClick: () -> Boolean,
        clickHandler: (ActionItemData) -> Unit
    ) {
        // A null icon code becomes empty text, but the left action is still made visible.
        data.leftActionIconFont?.let {
            val iconCode = it.code ?: ""
            leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).text =
                iconCode
            setLeftActionVisibility(true)
        }
        // The title is set before the subtitle, because setTitle hides the subtitle.
        data.locationTitle?.let { title ->
            title.text?.let {
                setTitle(it)
            }
        }

        data.locationSubtitle?.let { subTitle ->
            subTitle.text?.let {
                setSubtitle(it)
            }
        }

        // An action is shown only when both its icon data and a clickAction are present; otherwise
        // the elvis branch hides it again.
        if (data.firstActionIconFont != null) {
            setFirstActionVisibility(true)
            data.firstActionIconFont!!.clickAction?.let { clickAction ->
                setFirstActionClickListener(clickListener = OnClickListener {
                    clickHandler.invoke(clickAction)
                })
            } ?: setFirstActionVisibility(false)
        } else {
            setFirstActionVisibility(false)
        }

        if (data.secondActionIconFont != null ) {
            setSecondActionVisibility(true)
            data.secondActionIconFont!!.clickAction?.let { clickAction ->
                setSecondActionClickListener(clickListener = OnClickListener {
                    clickHandler.invoke(clickAction)
                })
            } ?: setSecondActionVisibility(false)
        } else {
            setSecondActionVisibility(false)
        }

        // The header click listener is set only when the image has a clickAction; a blank url
        // still shows the header and falls back to the letter tile or placeholder.
        if (data.image != null) {
            data.image?.clickAction?.let { it1 ->
                setHeaderClickListener { clickHandler.invoke(it1) }
            }

            setHeaderVisibility(true)
            setHeaderImage(data.image!!.url)
        } else {
            setHeaderVisibility(false)
        }

        // This forces the fallback header even when data.image is null; when the image exists with
        // a blank url, setHeaderImage runs a second time with the same result.
        if (data.shouldAddLetterImage && (data.image?.url.isNullOrBlank())) {
            setHeaderVisibility(true)
            setHeaderImage("")
        }
    }

    fun setProfileDotVisible(profileDotVisible: Boolean?) {
        // Null and false both leave the dot hidden.
        highlight.isVisible = false
        if (true == profileDotVisible) {
            highlight.isVisible = true
        }
    }

    fun setSecondActionDotVisibility(visible: Boolean) {
        chatHighlight.isVisible = visible
    }
}
