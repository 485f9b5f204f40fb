/*
 * Binds a title row: a background color, an optional right button, an optional title image, the
 * title and subtitle texts, a line of vertical subtitles, and the row's margins and padding. Taps
 * on the button and on the title text both go through handleButtonClick to the optional
 * TitleRvClickListener. The item may carry a LiveData that hides or shows the button. Its observer
 * is attached with observeForever, so it stays registered until removed. bind, onReset and
 * onRefresh move it between the previous item and the current one.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.text.SpannableStringBuilder
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import tellatec.BaseViewHolder
import colors.ColorResolver
import com.elnenor.fitsosports.R
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.appendSubtitles
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import com.elnenor.uikit.utils.setMarginsFromResources
import app.snippet.action.TitleRvClickListener
import shared.SharedResources
import app.sushi.styling.TextDrawableHelper

class TitleViewHolder(v: View, @JvmField val actionHandler: TitleRvClickListener?): BaseViewHolder(v), ViewHolderActions {

    @JvmField var data: TitleRvData? = null
    private val fadeTransition: Fade
    private val hideRightButtonObserver: Observer<Boolean>

    init {
        val fade = Fade().apply {
            duration = 200
            addTarget(itemView.findViewById<ZButton>(R.id.seeAllTV))
        }
        fadeTransition = fade

        // Fades the right button in or out when the data asks to hide it
        hideRightButtonObserver = Observer { hide ->
            (itemView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, fadeTransition) }
            itemView.findViewById<ZButton>(R.id.seeAllTV)?.visibility = if (hide == true) View.GONE else View.VISIBLE
        }

        // These listeners are set once per holder and read data at tap time, so they act on
        // whichever item is bound. Before the first bind, a tap does nothing.
        itemView.findViewById<ZButton>(R.id.seeAllTV)?.setOnClickListener {
            data?.let { handleButtonClick(it) }
        }
        itemView.findViewById<ZTextView>(R.id.titleTv)?.setOnClickListener {
            data?.let { handleButtonClick(it) }
        }
    }

    fun bind(item: TitleRvData) {
        // This runs before data is replaced. The old item's LiveData still holds the observer, and
        // without this step it would keep toggling the button of a view that now shows another
        // item.
        data?.hideRightButtonLD?.removeObserver(hideRightButtonObserver)
        val view = itemView

        data = item

        // When no color resolves, the background is cleared, so a recycled row does not keep the
        // previous item's color.
        view.context.resolveColor(item.bgColor)?.let {
            view.setBackgroundColor(it)
        } ?: view.setBackground(null)

        view.findViewById<ZButton>(R.id.seeAllTV)?.apply {
            text = item.buttonData?.text ?: ""
            // the right button is optional: a title without one (the cart's) hides it, else it shows its label
            visibility = if (item.buttonData == null) View.GONE else View.VISIBLE
            TextDrawableHelper.setStartTextDrawable(this, this, item.buttonData?.prefixIcon?.code)
            TextDrawableHelper.setEndTextDrawable(this, this, item.buttonData?.suffixIcon?.code)

            context.resolveColor(item.buttonData?.bgColor)?.let {
                setTextColor(it)
            }
        }
        val image = item.titleImage
        val url = image?.url
        if (url.isNullOrBlank()) {
            view.findViewById<ZRoundedImageView>(R.id.titleImage).visibility = View.GONE
        } else {
            view.findViewById<ZRoundedImageView>(R.id.titleImage).loadImage(item.titleImage)
            view.findViewById<ZRoundedImageView>(R.id.titleImage).visibility = View.VISIBLE
        }

        val titleData = item.titleData
        // This changes the item's title text in place, so the uppercase text stays on the item. A
        // later bind of the same item uppercases it again with no further change.
        if (item.isAllCaps == true && titleData != null) {
            titleData.text = titleData.text?.uppercase()
        }

        val text =
            SharedResources.cachedModel?.formatSpan(titleData?.text)

        // A ready textData is bound as given. It takes the place of the title defaults, the span
        // text and the three-line limit.
        if (item.textData == null) {
            view.findViewById<ZTextView>(R.id.titleTv).bindTextViewDefaults(
                ZTextData.fromTextData(
                    type = 36,
                    textData = titleData,
                    mergeWithText = text,
                    textPriority = 3,
                    colorResId = R.color.sushi_black,
                    overrideMaxLines = 3
                )

            )
        } else view.findViewById<ZTextView>(R.id.titleTv).bindTextViewDefaults(
            item.textData
        )

        // An empty alignment string counts as missing, so both "" and null give START.
        val alignment = titleData?.alignment?.ifEmpty { null }
        if (alignment != null) {
            view.findViewById<ZTextView>(R.id.titleTv).gravity = alignment.getGravityForAlignment()
        } else {
            view.findViewById<ZTextView>(R.id.titleTv).gravity = Gravity.START
        }

        view.findViewById<ZTextView>(R.id.subtitleTv).bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 13,
                textData = item.subtitleData,
                colorResId = R.color.sushi_grey_600
            )
        )

        val builder = SpannableStringBuilder()
        // An empty list is treated like null, which hides the subtitle line instead of showing it
        // blank.
        val verticalSubtitles = item.verticalSubtitles?.ifEmpty { null }
        if (verticalSubtitles != null) {
            view.findViewById<ZTextView>(R.id.veritcal_subtitles)?.visibility = View.VISIBLE
            appendSubtitles(
                builder,
                view.findViewById<ZTextView>(R.id.veritcal_subtitles).context,
                verticalSubtitles,
                getDimenPixels(
                    view.findViewById<ZTextView>(R.id.veritcal_subtitles).context,
                    R.dimen.sushi_textsize_200
                ).toFloat(),
                defaultTextColor = ColorResolver.getColor(
                    view.findViewById<ZTextView>(R.id.veritcal_subtitles).context,
                    R.color.sushi_grey_700
                ),
                spaceDecoration = "     "
            )
            view.findViewById<ZTextView>(R.id.veritcal_subtitles)?.setText(builder)
        } else {
            view.findViewById<ZTextView>(R.id.veritcal_subtitles)?.visibility = View.GONE
        }

        // data is now item, so this attaches the observer to the new item's LiveData and mirrors
        // the removal at the top of bind.
        data?.hideRightButtonLD?.observeForever(hideRightButtonObserver)

        view.setMarginsFromResources(
            item.layoutConfigData?.marginStart,
            item.layoutConfigData?.marginTop,
            item.layoutConfigData?.marginEnd,
            item.layoutConfigData?.marginBottom
        )

        val context = view.context
        // Each missing padding falls back to dimen_0, so a row without layoutConfigData gets
        // dimen_0 on every side instead of keeping a recycled row's padding.
        val paddingStart = getDimenPixels(context, item.layoutConfigData?.paddingStart ?: R.dimen.dimen_0)
        val paddingTop = getDimenPixels(context, item.layoutConfigData?.paddingTop ?: R.dimen.dimen_0)
        val paddingEnd = getDimenPixels(context, item.layoutConfigData?.paddingEnd ?: R.dimen.dimen_0)
        val paddingBottom = getDimenPixels(context, item.layoutConfigData?.paddingBottom ?: R.dimen.dimen_0)

        view.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    fun handleButtonClick(data: TitleRvData) {
        // The click action may be null, for instance when the title is tapped on an item without
        // buttonData. It is passed on as is, with the action type "button".
        actionHandler?.handleClickActionEvent(data.buttonData?.clickAction, SnippetClickHandlerData(actionType = "button"))
    }

    /**
     * Detaches the observer from the current item's LiveData; onRefresh attaches it again to that
     * same item.
     */
    override fun onReset() {
        data?.hideRightButtonLD?.removeObserver(hideRightButtonObserver)
    }

    override fun onRefresh() {
        data?.hideRightButtonLD?.observeForever(hideRightButtonObserver)
    }
}
