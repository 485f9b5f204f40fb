/*
 * Shows a V2RestaurantCardDataType2 as a card. setData stores the card, then binds the top image,
 * title, rating snippets and subtitles onto views from v2_res_snippet_layout. Clicks leave the
 * view through the optional interaction, which is checked by type. A CardClickListener gets
 * whole-card clicks with the last bound data, and an ActionListener gets action clicks forwarded
 * from the rating views. Each bind step sets visibility in both directions, so a rebound view does
 * not keep views shown for an earlier card.
 */
package com.elnenor.uikit.organisms.snippets.rescards.vtype2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.elnenor.uikit.snippets.BlockRatingItemData
import com.elnenor.uikit.snippets.ZBlockRatingView
import com.elnenor.uikit.utils.appendSubtitlesDefaults
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import d.AdapterItemUtils
import kotlinx.android.synthetic.main.v2_res_snippet_layout.view.*
import data.DataReceiver

/**
 * interaction is read once in init to attach the card click listener, so only a CardClickListener
 * passed at construction gets whole-card clicks. Action clicks read interaction on each click, so
 * assigning it later still affects them.
 */
class ZV2RestaurantCardType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV2RestaurantCardType2.Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2RestaurantCardDataType2>, ZBlockRatingView.ActionClickListener {

    /**
     * Marker type. The view casts interaction to ActionListener or CardClickListener where it is
     * used, so one object may implement either or both.
     */
    interface Interaction

    interface ActionListener : Interaction {
        fun onActionClick(actionItemData: ActionItemData?)
    }

    interface CardClickListener : Interaction {
        fun onCardClick(data: V2RestaurantCardDataType2?)
    }

    /**
     * Reused across binds for the vertical subtitle text and cleared before each fill, so text
     * from a previous card is not kept.
     */
    private val textBuilder = SpannableStringBuilder()
    /**
     * Set by setData before any binding and read by the card click listener at click time, so a
     * click reports the most recently bound card.
     */
    var cardData: V2RestaurantCardDataType2? = null

    init {
        inflate(context, R.layout.v2_res_snippet_layout, this)
        (interaction as? CardClickListener)?.let { cardClickListener ->
            setOnClickListener { cardClickListener.onCardClick(cardData) }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Fills the two rating views from the first two rating snippets. Two snippets of the same
     * ratingType, or only one snippet, put the whole list into ratingSnippet1 and hide
     * ratingSnippet2. Two different types get one snippet in each view. Example: [A(x), B(y), C]
     * shows A in the first view and B in the second, and C is not shown. [A(x), B(x), C] puts all
     * three in the first view.
     */
    private fun setRatingSnippet(data: V2RestaurantCardDataType2?) {
        val rs1 =
            data?.ratingSnippets?.let { AdapterItemUtils.getItemOrNull(it, DEFAULT_POSITION) }
        val rs2 =
            data?.ratingSnippets?.let { AdapterItemUtils.getItemOrNull(it, DEFAULT_POSITION + 1) }

        // Besides binding the views, this branch yields the alignment of the first snippet's
        // ratingData. It is null when there is no first snippet or when that data is neither
        // TagData nor BlockRatingItemData.
        val gravity: String? = if (rs1 != null) {
            if (rs2 != null) {
                // Same rating type: all snippets go into the first view
                if (rs1.ratingType == rs2.ratingType) {
                    data?.ratingSnippets?.let { list ->
                        ratingSnippet1?.visibility = View.VISIBLE
                        // Passing this routes action clicks from the rating view to
                        // onActionClicked.
                        ratingSnippet1?.setBlockRatingViewInteraction(this)
                        ratingSnippet1?.bindData(
                            list,
                            null
                        )
                        ratingSnippet2?.visibility = View.GONE
                    }
                } else {
                    data?.ratingSnippets?.let { AdapterItemUtils.getItemOrNull(it, DEFAULT_POSITION) }?.let { rs ->
                        ratingSnippet1?.visibility = View.VISIBLE
                        ratingSnippet1?.setBlockRatingViewInteraction(this)
                        ratingSnippet1?.bindData(
                            listOf(rs),
                            null
                        )
                    } ?: run {
                        ratingSnippet1?.visibility = View.GONE
                    }
                    data?.ratingSnippets?.let { AdapterItemUtils.getItemOrNull(it, DEFAULT_POSITION + 1) }?.let { rs ->
                        ratingSnippet2?.visibility = View.VISIBLE
                        ratingSnippet2?.setBlockRatingViewInteraction(this)
                        ratingSnippet2?.bindData(
                            listOf(rs),
                            null
                        )
                        // This margin is set only in the two-view case, where it spaces the second
                        // view.
                        ratingSnippet2?.setMarginsFromResourcesDefaults(R.dimen.sushi_spacing_base)
                    } ?: run {
                        ratingSnippet2?.visibility = View.GONE
                    }
                }
            } else {
                data?.ratingSnippets?.let { list ->
                    ratingSnippet1?.visibility = View.VISIBLE
                    ratingSnippet1?.setBlockRatingViewInteraction(this)
                    ratingSnippet1?.bindData(
                        list,
                        null
                    )
                    ratingSnippet2?.visibility = View.GONE
                }
            }
            rs1.ratingData.let {
                when (it) {
                    is TagData -> it.alignment
                    is BlockRatingItemData -> it.alignment
                    else -> null
                }
            }
        } else {
            // With no first snippet, both rating views are hidden.
            ratingSnippet1?.visibility = View.GONE
            ratingSnippet2?.visibility = View.GONE
            null
        }

        // When gravity is null, rating_ll keeps the gravity it already had.
        gravity?.let {
            rating_ll?.gravity = it.getGravityForAlignment()
        }
    }

    /**
     * Subtitle text is white, and its gravity comes from the subtitle's alignment, falling back to
     * START.
     */
    private fun setSubtitles(card: V2RestaurantCardDataType2?) {
        subtitle?.bindTextViewDefaults(
            ZTextData.fromTextData(
            type = 13,
            data =  card?.subtitle,
            textColorRes = R.color.sushi_white,
        )
        )
        subtitle.gravity = card?.subtitle?.alignment?.getGravityForAlignment() ?: Gravity.START

        // For any non-null card this cast succeeds, because the data type implements the
        // interface. An empty list is treated like null, and the view is hidden.
        val verticalSubTitles =
            (card as? VerticalSubtitlesProvider)?.verticalSubtitles?.takeIf { it.isNotEmpty() }

        verticalSubTitles?.let { list ->
            verticalSubtitles?.context?.let { context ->
                verticalSubtitles.visibility = View.VISIBLE
                textBuilder.clear()
                // Null entries are dropped before appending. Text size is sushi_textsize_300
                // converted to pixels, and the colour is white.
                textBuilder.appendSubtitlesDefaults(
                    context,
                    list.filterNotNull(),
                    context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat(),
                    ContextCompat.getColor(context, R.color.sushi_white)
                )
                verticalSubtitles.text = textBuilder
            } ?: run { verticalSubtitles?.visibility = View.GONE }
        } ?: run {
            verticalSubtitles?.visibility = View.GONE
        }
    }

    private fun setTitle(data: V2RestaurantCardDataType2?) {
        // Same pattern as the subtitle: white text, with gravity from the title's alignment or
        // START when absent.
        title.bindTextViewDefaults(ZTextData.fromTextData(type = 38, data =  data?.title,
            textColorRes = R.color.sushi_white,))
        title.gravity = data?.title?.alignment?.getGravityForAlignment() ?: Gravity.START
    }

    /**
     * Height is fixed at dimen_18, and width is height × aspectRatio, truncated to an int.
     * Example: a 50 px height with aspect ratio 2.0 gives a width of 100 px. A missing image or
     * ratio falls back to 1 and gives a square.
     */
    private fun setUpTopImage(data: V2RestaurantCardDataType2?) {
        // Fixed height; width scaled by the image's aspect ratio
        val imageWidth = (topImage.context.getDimenPixels(R.dimen.dimen_18) * (data?.image?.aspectRatio ?: 1f)).toInt()
        val imageHeight = topImage.context.getDimenPixels(R.dimen.dimen_18)
        topImage.layoutParams = LinearLayout.LayoutParams(imageWidth,imageHeight)
        topImage?.bindImageDefaults(
            data?.image,
        )
    }

    /**
     * The click is dropped unless interaction is an ActionListener.
     */
    override fun onActionClicked(actionItemData: ActionItemData) {
        (interaction as? ActionListener)?.onActionClick(actionItemData)
    }

    /**
     * cardData is assigned first, so a click during or after binding reports this card.
     */
    override fun setData(data: V2RestaurantCardDataType2?) {
        cardData = data
        setUpTopImage(data)
        setTitle(data)
        setRatingSnippet(data)
        setSubtitles(data)
    }

    companion object {
        /**
         * Index of the first rating snippet. The second is read at DEFAULT_POSITION + 1.
         */
        const val DEFAULT_POSITION = 0
    }
}
