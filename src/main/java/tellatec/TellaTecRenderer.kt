/*
 * Renders a horizontal list row with a background overlay in one of three forms: styled feature
 * text, a single image, or a container with an image, title and button. createViewHolder inflates
 * the row, sizes the text and container to half the screen, and gives the inner list a spacing
 * decoration. bindItem picks the overlay form from the row's layout model, may narrow the image
 * and spacing to one type-18 item's width, and then fills the inner adapter. bindPayloads applies
 * inserts, removals and changes to that adapter and copies the resulting list back into the row
 * data, so a later full bind shows the same items.
 */
package tellatec

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.bglayout.BGLayoutType1Data
import app.model.bglayout.BGLayoutType2Data
import app.model.bglayout.BGLayoutType3Data
import app.uikit.click.SnippetClickListener
import colors.ColorResolver
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.TextSpanUtils
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getResourceFloat
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setTextOrHide
import com.elnenor.uikit.utils.rv.data.TellaTecRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.BGActionSpan
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import utils.AdapterItemUtils
import data.UniformSpacingDecoration

/**
 * Each holder receives renderers to draw the inner list's items and receives the optional
 * clickListener.
 */
class TellaTecRenderer(
    val renderers: List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val clickListener: HorizontalListOverlayViewHolder.BGActionListener?
) : BaseHorizontalRenderer<TellaTecRvData, HorizontalListOverlayViewHolder>(
    TellaTecRvData::class.java
) {

    /**
     * These are the payload types that bindPayloads handles; any other payload object is ignored
     * here after the base class sees it.
     */
    sealed class ListPayload {
        /**
         * A null position means append, because bindPayloads then inserts at the adapter's current
         * itemCount.
         */
        class ItemDataPayload(val data: UniversalRvData, val position: Int? = null) : ListPayload()
        class ItemRemovePayload(val position: Int) : ListPayload()
        /**
         * The optional payload is passed through unchanged to the adapter's change notification
         * for that single position.
         */
        class ItemChangePayload(val position: Int, val payload: Any? = null) : ListPayload()
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalListOverlayViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_overlay_list, parent, false)
        // Integer math multiplies first, so a 1080 px screen gives 1080 * 50 / 100 = 540.
        val halfScreen = getHalfScreenWidth(parent.context)
        view.findViewById<ZTextView>(R.id.tv_feature_set)?.layoutParams?.width = halfScreen
        view.findViewById<ViewGroup>(R.id.type_3_container)?.layoutParams?.width =
            halfScreen

        view.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            // The null argument is passed as the pool for this inner list on every new row.
            setRecycledViewPool(null)
            // bindItem resizes the decoration attached to the bound holder's own list.
            addItemDecoration(UniformSpacingDecoration(spacing = getHalfScreenWidth(context)))
        }

        return HorizontalListOverlayViewHolder(view, renderers, clickListener)
    }

    override fun bindItem(data: TellaTecRvData, holder: HorizontalListOverlayViewHolder?) {
        super.bindItem(data, holder)

        // The width adjustment below applies only to type-2 layouts. Anything else, including a
        // null model, fails the safe cast.
        val layoutData = data.bgLayoutModel?.bgLayoutData as? BGLayoutType2Data
        val hasImageTextType18 = AdapterItemUtils.getItemAt(data.horizontalListItems, 0) is ImageTextSnippetDataType18

        if (layoutData != null) {
            val context = holder?.itemView?.context
            if (context != null && hasImageTextType18) {
                // Match the overlay image and item spacing to the width of one type-18 item
                val newWidth = (getScreenWidth(context) / getResourceFloat(context, R.dimen.items_per_screen_image_text_type_18)).toInt()
                // The value is stored on the layout data because bindType2Layout reads newWidth
                // later in this same bind to size the overlay image.
                layoutData.newWidth = newWidth
                holder?.recyclerView?.let { rv ->
                    (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }
                        .filterIsInstance<UniformSpacingDecoration>().forEach { it.spacing = newWidth }
                }
            }
        }

        // The width step above tolerates a null holder. Everything below needs one, so a null
        // holder stops here.
        if (holder == null) {
            return
        }

        // There is no else branch, so a null or other layout type leaves layoutType and the
        // overlay views as an earlier bind left them.
        when (val bgLayoutData = data.bgLayoutModel?.bgLayoutData) {
            is BGLayoutType1Data -> {
                holder.layoutType = "bg_layout_type_1"
                bindType1Layout(holder, bgLayoutData)
            }
            is BGLayoutType2Data -> {
                holder.layoutType = "bg_layout_type_2"
                bindType2Layout(holder, bgLayoutData)
            }
            is BGLayoutType3Data -> {
                holder.layoutType = "bg_layout_type_3"
                bindType3Layout(holder, bgLayoutData)
            }
        }

        // The holder's own adapter is reattached before its items are replaced, keeping the inner
        // list and the adapter paired on a recycled row.
        holder.recyclerView.swapAdapter(holder.adapter, false)
        // A null item list becomes an empty list, which clears the inner list.
        holder.adapter.replaceItems(data.horizontalListItems ?: ArrayList())
    }

    override fun bindPayloads(
        data: TellaTecRvData,
        holder: HorizontalListOverlayViewHolder?,
        payloads: List<Any>
    ) {
        super.bindPayloads(data, holder, payloads)

        payloads.forEach { payload ->
            when(payload) {
                is ListPayload.ItemDataPayload -> {
                    holder?.let { h ->
                        val position = payload.position ?: h.adapter.itemCount
                        h.adapter.insertItem(payload.data, position)
                        h.adapter.items?.let {
                            // The copy only replaces a list the row data already had. When
                            // horizontalListItems is null, it stays null.
                            if (data.horizontalListItems != null) data.horizontalListItems = ArrayList(it)
                        }
                    }
                }

                is ListPayload.ItemRemovePayload -> {
                    holder?.let { h ->
                        h.adapter.removeItemAt(payload.position)
                        h.adapter.items?.let {
                            if (data.horizontalListItems != null) data.horizontalListItems = ArrayList(it)
                        }
                    }
                }

                is ListPayload.ItemChangePayload -> {
                    // This notifies exactly one item, at payload.position, and does not change the
                    // row data's list.
                    holder?.adapter?.notifyItemRangeChanged(payload.position, 1, payload.payload)
                }
            }
        }
    }

    private fun bindType1Layout(holder: HorizontalListOverlayViewHolder, layoutData: BGLayoutType1Data) {
        layoutData.apply {
            // A null or empty line list clears the feature text.
            multiLineModel?.takeIf { it.isNotEmpty() }?.let {
                // One span instance is built per bind and attached only to the action button text
                // appended after the lines.
                val clickableSpan = BGActionSpan(holder, layoutData)
                var finalSpanText = SpannableStringBuilder("")
                holder.featureSetText.let { view ->
                    it.forEach { textModel ->
                        val leftDrawable = textModel.textData?.prefixIcon?.code
                        // When a line has a prefix icon code, "$ " is put before its text, and the
                        // text is formatted with a one-element icon array at a fixed size and
                        // color. Lines without an icon use their plain text.
                        val titleText: SpannableStringBuilder = leftDrawable?.let { code ->
                            val initialOffset = "$ "
                            val iconList = ArrayList<String>()
                            val textToFormat = initialOffset + (textModel.textData?.text ?: "")
                            iconList.add(code)
                            SpannableStringBuilder(
                                TextFormatter.Companion.formatIconText(
                                    context = view.context,
                                    sourceText = textToFormat,
                                    iconArray = iconList.toTypedArray(),
                                    iconColor = null,
                                    iconSize = null,
                                    isAlignedWithText = false,
                                    textSize = view.context.getDimenPixels(R.dimen.sushi_textsize_300),
                                    textColor = ColorResolver.getColor(view.context, R.color.sushi_yellow_600)
                                )
                            )
                        } ?: SpannableStringBuilder(textModel.textData?.text ?: "")

                        // Color and then size spans from the line's own text data are applied over
                        // the whole line, including any icon part.
                        TextSpanUtils.applyTextColor(
                            titleText,
                            view.context,
                            textModel.textData?.color
                        )

                        TextSpanUtils.applyTextSize(
                            titleText,
                            view.context,
                            textModel.textData?.font
                        )

                        finalSpanText = finalSpanText.append(titleText)
                        // Each line ends with a newline, so the button text appended below starts
                        // on its own line.
                        finalSpanText.append("\n")
                    }
                }


                layoutData.actionButton?.let { actionButton ->
                    val subText = SpannableStringBuilder(actionButton.text)
                    // The clickable span covers the whole button text, from 0 to its length.
                    subText.setSpan(clickableSpan, 0, subText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    finalSpanText = finalSpanText.append(subText)
                }

                holder.featureSetText.setTextOrHide(finalSpanText)
            } ?: holder.featureSetText.setText("")

            layoutData.actionButton?.let {
                // A ClickableSpan only receives taps when the TextView has a link movement method.
                // It is set only when there is an action button and is left unchanged otherwise.
                holder.featureSetText.movementMethod = LinkMovementMethod.getInstance()
            }

            // Each layout binder shows exactly one of the three overlay views and hides the other
            // two. It also restores full opacity on this reused holder.
            holder.featureSetText.visibility = View.VISIBLE
            holder.overlayImage.visibility = View.GONE
            holder.type3Container.visibility = View.GONE
            holder.featureSetText.alpha = 1.0f
        }
    }

    private fun bindType2Layout(holder: HorizontalListOverlayViewHolder, layoutData: BGLayoutType2Data) {
        layoutData.apply {
            // android.R.attr.windowBackground is passed as the second argument when converting the
            // layout's image.
            val image = ZImageData.fromImageData(this.image, android.R.attr.windowBackground)
            holder.overlayImage.loadZImage(image = image)

            // Int.MIN_VALUE is treated as no computed width. In that case, the image keeps the
            // width it already has.
            if (newWidth != Int.MIN_VALUE) {
                val layoutParams = holder.overlayImage.layoutParams
                layoutParams.width = newWidth
                holder.overlayImage.layoutParams = layoutParams
            }

            holder.featureSetText.visibility = View.GONE
            holder.overlayImage.visibility = View.VISIBLE
            holder.type3Container.visibility = View.GONE
            holder.overlayImage.alpha = 1.0f
        }
    }

    private fun bindType3Layout(
        holder: HorizontalListOverlayViewHolder,
        layoutData: BGLayoutType3Data,
    ) {
        layoutData.apply {
            holder.type3Container.findViewById<ZRoundedImageView>(com.razorpay.R.id.image)?.let {
                it.loadImage(image)
                // The image view is shown only when the image has a non-blank URL.
                it.isVisible = image?.url.isNullOrBlank().not()
            }

            holder.type3Container.findViewById<ZTextView>(com.razorpay.R.id.title)?.let {
                // The title is converted with the fixed value 12 and then bound with the text
                // view's default styling.
                val titleData = ZTextData.fromTextData(12, title)
                it.bindTextViewDefaults(titleData)
            }

            holder.type3Container.findViewById<ZButton>(R.id.action_button)?.let {
                ZButton.applyData(it, actionButton)
                // The button is shown only when its text is non-blank. It is clickable only when a
                // click action exists, even though the listener, built from the holder and this
                // layout data, is always set.
                it.isVisible = actionButton?.text.isNullOrBlank().not()
                it.setOnClickListener(SnippetClickListener(holder, this))
                it.isClickable = actionButton?.clickAction != null
            }

            holder.featureSetText.visibility = View.GONE
            holder.overlayImage.visibility = View.GONE
            holder.type3Container.visibility = View.VISIBLE
            holder.type3Container.alpha = 1.0f
        }
    }

    companion object {
        /**
         * This is shared by createViewHolder for view widths and the initial item spacing.
         */
        fun getHalfScreenWidth(context: Context): Int {
            return getScreenWidth(context) * 50 / 100
        }
    }
}
