/*
 * Shows a swipeable pager of item cards with dot indicators, fed by an
 * ImageTextSnippetDataType36Item. setData builds a fresh ImageTextPagerAdapter on each call and
 * sets the page margin. It attaches the indicator only when there is more than one page. The
 * adapter inflates each page on demand: the top container goes through ZResCardBaseHelper, and the
 * bottom container fills the text, image, rating and stepper views. Stepper add taps go to the
 * optional Type36Interaction with that page's bottom container.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type36

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.click.SnippetClickListener
import app.snippet.action.RestaurantClickListener
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.molecules.ZStepper
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.snippets.ZMenuRating
import com.elnenor.uikit.utils.bindTextColor
import com.elnenor.uikit.utils.dpToPxFromXdpi
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.setAlphaExcept
import data.DataReceiver

class ZImageTextSnippetType36 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type36Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType36Item> {

    /**
     * Both lateinit views are assigned in init right after inflation, so setData can use them
     * without checks.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var dotsIndicator: OverflowPagerIndicator

    init {
        // Attaches the layout to this view, so the findViewById calls below resolve its children.
        inflate(getContext(), R.layout.layout_image_text_snippet_type_36, this)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPager)
    }

    override fun setData(item: ImageTextSnippetDataType36Item?) {
        // A null item or an empty list returns early, so whatever adapter was set before stays on
        // screen.
        item ?: return
        val list = item.data
        if (list.isNullOrEmpty()) return

        // Replacing the adapter makes the ViewPager drop the old pages and instantiate the new
        // ones.
        val adapter = ImageTextPagerAdapter(list, interaction, context)
        viewPager.adapter = adapter
        // The dimension is truncated to an Int before dpToPxFromXdpi converts it.
        viewPager.pageMargin = dpToPxFromXdpi(context, resources.getDimension(R.dimen.sushi_spacing_mini).toInt())

        // With one page, the indicator is neither attached nor made visible here.
        if (list.size > 1) {
            dotsIndicator.setViewPager(viewPager)
            dotsIndicator.visibility = View.VISIBLE
        }
    }

    class ImageTextPagerAdapter(
        @JvmField var data: List<ImageTextSnippetDataType36>,
        @JvmField val interaction: Type36Interaction?,
        private val context: Context
    ) : PagerAdapter() {

        /**
         * Builds one page and returns the page view itself as the key object; isViewFromObject
         * matches on that.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_image_text_snippet_type_36_item, container, false)
            val item = data[position]

            val topContainer = item.topContainer
            val bottomContainer = item.bottomContainer
            val resCardContainer = view.findViewById<View>(R.id.snippet_card)
            ZResCardBaseHelper(resCardContainer).setData(topContainer)

            val rootView: View = view.findViewById(R.id.root)
            rootView.setOnClickListener(SnippetClickListener(this, item.topContainer, position))

            val bgImageView = view.findViewById<ZRoundedImageView>(R.id.bg_image)
            bgImageView.loadImage(topContainer.imageData)

            val imageView = view.findViewById<ZRoundedImageView>(R.id.image_view)
            val itemImageView = view.findViewById<ImageView>(R.id.veg_non_veg_icon)

            // The cast requires the icon's parent to be a FrameLayout; any other parent throws
            // ClassCastException.
            val marginParams = itemImageView.layoutParams as FrameLayout.LayoutParams
            // The icon gets a right margin only when a bottom image exists. For example, with no
            // image the margin is 0 and the image view is GONE.
            if (bottomContainer.imageData != null) {
                imageView.loadImage(bottomContainer.imageData)
                imageView?.visibility = View.VISIBLE
                marginParams.rightMargin = getDimenPixels(context, R.dimen.sushi_spacing_between)
            } else {
                imageView?.visibility = View.GONE
                marginParams.rightMargin = 0
            }

            // The params are set again so that the margin change is applied to the layout.
            itemImageView.layoutParams = marginParams

            view.findViewById<ZTextView>(R.id.dish_title).bindTextColor(bottomContainer.titleData)
            view.findViewById<ZTextView>(R.id.subtitle2).bindTextColor(bottomContainer.subtitle2Data)

            val subtitle1 = view.findViewById<ZTextView>(R.id.subtitle1)
            // For a null or blank subtitle, subtitle1 keeps its layout defaults. Otherwise the
            // whole text is struck through; for example, a 3-character text gets the span over 0
            // to 3.
            bottomContainer.subtitleData?.text?.takeIf { it.isNotBlank() }?.let {
                val spannable = SpannableString(bottomContainer.subtitleData?.text).apply {
                    setSpan(
                        StrikethroughSpan(),
                        0, it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                subtitle1?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_500))
                    setTextViewType(21)
                    text = spannable
                    visibility = View.VISIBLE
                }
            }
            val subtitle3 = view.findViewById<ZTextView>(R.id.subtitle3)
            // subtitle3 is bound only when subtitle3Data is non-null.
            bottomContainer.subtitle3Data?.run { subtitle3.bindTextColor(this) }

            val subtitle4 = view.findViewById<ZTextView>(R.id.subtitle4)

            // The dish_desc view receives subtitle4Data and is made visible only when that value
            // is present.
            val subtitle2 = view.findViewById<ZTextView>(R.id.dish_desc)
            bottomContainer.subtitle4Data?.let {
                subtitle2?.bindTextColor(it)
                subtitle2?.visibility = View.VISIBLE
            }

            // The rating stays hidden unless ratingData exists. Then the inner value must be a
            // RatingData with a non-null value, or the cast or the !! throws; its tagText goes to
            // the subtitle4 view.
            val ratingView = view.findViewById<ZMenuRating>(R.id.dish_rating_average)
            ratingView.visibility = View.GONE

            bottomContainer.ratingData?.let { ratingItem ->
                with(ratingItem.ratingData as RatingData) {
                    ratingView.setRating(value!!)
                    subtitle4.bindTextColor(tagText)
                    ratingView.visibility = View.VISIBLE
                }
            }

            val customisationView = view.findViewById<ZTextView>(R.id.dish_customisation)
            // Bound unconditionally, even when subtitle5Data is null.
            customisationView.bindTextColor(bottomContainer.subtitle5Data)

            // A null leftImage hides the icon; otherwise the icon loads from the image's url.
            bottomContainer.leftImage?.let {
                FImageLoader.loadUri(itemImageView, null, it.url)
                itemImageView.visibility = View.VISIBLE
            } ?: run {
                itemImageView.visibility = View.GONE
            }

            container.addView(view)

            val stepper: ZStepper = view.findViewById(R.id.dish_stepper)
            val stepperBtn = stepper.findViewById<View>(R.id.button_add)
            // Resource 0 clears the add button's background.
            stepperBtn?.setBackgroundResource(0)

            val rootViewGroup: ViewGroup = view.findViewById(R.id.root_view)

            // An inactive item dims root_view to 0.3 alpha, decrements the stepper and removes the
            // stepper's click listener. Any other value of isInActive, null included, increments
            // the stepper and installs the add callback.
            if (bottomContainer.isInActive == true) {
                setAlphaExcept(rootViewGroup, 0.3f, null)
                stepper.decrement()
                stepper.setOnClickListener(null)
            } else {
                stepper.increment()
                stepper.setStepperInterface(object : ZStepper.StepperListener {
                    override fun onMaxCountReached() {}
                    override fun onRemove() {}
                    override fun onAdd() {
                        // data[position] is read at tap time, so it uses the adapter's data list
                        // as it stands then; a null interaction makes the tap do nothing.
                        interaction?.onType36ItemClicked(data[position].bottomContainer)
                    }
                })
            }
            return view
        }

        override fun isViewFromObject(view: View, any: Any) = view == any
        override fun getCount() = data.size
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView(view as? View)
        }
    }

    /**
     * Adds a stepper-add callback to RestaurantClickListener. The callback gets the bottom
     * container of the page whose add fired.
     */
    interface Type36Interaction : RestaurantClickListener {
        fun onType36ItemClicked(data: ImageTextSnippetDataType38?)
    }
}
