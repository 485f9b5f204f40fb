/*
 * A FrameLayout that hosts one rating child view picked by a type string: a star view, a bar, or a
 * horizontal row of tag, v2 tag, block or text views. The type starts from styled attributes
 * (default stars) and is replaced when bindData or setRatingSnippetItem receive data whose
 * ratingType differs; each replacement rebuilds the child through createChildView. For the row
 * types, createChildView makes one child per entry in itemsRef, and the bind methods then add or
 * remove trailing children to match the data size before binding each child by index. The current
 * child and the item list are both held through WeakReferences, and each bind method swallows any
 * exception it hits.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.data.BarRatingData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.organisms.snippets.V2TagRatingData
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getGravityForAlignment
import java.lang.ref.WeakReference

/**
 * attrs, defStyleAttr and defStyleRes are kept as properties because child star views and tag
 * views added in bindData are built with them. interaction is handed to each ZBlockRatingView when
 * it is constructed.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    var interaction: ZBlockRatingView.ActionClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds the name string of a RATING_SNIPPET_ITEM_TYPE constant, and every branch compares it
     * against those .name values. A value matching none of them builds no child and binds nothing.
     */
    private var ratingType: String
    /**
     * Read only by createChildView, to decide how many row children to pre-create. The bind
     * methods set it just before a rebuild; if it is null or already cleared, the row starts empty
     * and the bind methods add the children.
     */
    private var itemsRef: WeakReference<List<RatingSnippetItemData>>? = null
    /**
     * Weak reference to the current child. Once the child is added, this layout's child list holds
     * the strong reference, so get() stays non-null while the child is attached.
     */
    private var childViewRef: WeakReference<View>? = null
    /**
     * Passed into RatingStarView and into ZTagRatingV2 by createChildView. Changing it later does
     * not affect children that already exist until the next rebuild.
     */
    var dimenConfig = SnippetConstants.DIM_CONFIG_2

    init {
        ratingType = RATING_SNIPPET_ITEM_TYPE.stars.name
        dimenConfig = SnippetConstants.DIM_CONFIG_2

        // theme is nullable here, so when it is null no attributes are read and no child view is
        // created during construction.
        val typedArray = context.theme?.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.ATTRS_14,
            defStyleAttr,
            defStyleRes
        )

        // Index 1 holds the rating type and index 0 holds the dimension config. Both are read
        // before createChildView so the first child is built with them. At this point itemsRef is
        // still null, so any row type starts as an empty LinearLayout.
        typedArray?.let {
            ratingType =
                typedArray.getString(1) ?: ratingType
            dimenConfig =
                typedArray.getString(0)
                    ?: SnippetConstants.DIM_CONFIG_2

            createChildView(ratingType)
        }
        // Recycled after reading; the TypedArray must not be used after this point.
        typedArray?.recycle()
    }

    companion object {
        /**
         * Serves both as a zero margin and as the index of the first child of a row.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Builds the child view for the given type name and attaches it to this layout. The old child
     * is removed first. For row types, the children are only created and laid out here; their data
     * is bound later by bindData or setRatingSnippetItem.
     */
    fun createChildView(type: String) {

        if (this@RatingSnippetItem.context != null) {

            // Detaches the previous child so at most one child built here is attached. If type
            // matches no branch, childViewRef is left unchanged and that same view is attached
            // again below.
            if (childViewRef != null && childViewRef!!.get() != null)
                removeView(childViewRef!!.get())

            if (type == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                val ratingStarView = RatingStarView(this@RatingSnippetItem.context,
                    attrs,
                    defStyleAttr,
                    defStyleRes,
                    dimenConfig)
                // The bar view below gets this same id. setRatingSnippetItem relies on this id to
                // skip the empty-row rebuild check.
                ratingStarView.id = R.id.rating_snippet_child_stars
                childViewRef = WeakReference(ratingStarView)
            } else if (type == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                val menuRating = ZMenuRating(this@RatingSnippetItem.context)
                menuRating.id = R.id.rating_snippet_child_stars
                childViewRef = WeakReference(menuRating)
            } else if (type == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                val ll = LinearLayout(this@RatingSnippetItem.context)
                ll.orientation = LinearLayout.HORIZONTAL
                // Creates one ZTag per item, but the items themselves are not bound here. An empty
                // or cleared list leaves the row with no children.
                itemsRef?.get()?.let {
                    for ((index, data) in it.withIndex()) {
                        val zTag = ZTag(this@RatingSnippetItem.context, null)
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        zTag.layoutParams = layoutParams
                        // Nano spacing on all four sides; bindData and setRatingSnippetItem apply
                        // the same padding again.
                        zTag.setPadding(
                            context
                                .getDimenPixels(R.dimen.sushi_spacing_nano),
                            this@RatingSnippetItem.context
                                .getDimenPixels(R.dimen.sushi_spacing_nano),
                            this@RatingSnippetItem.context
                                .getDimenPixels(R.dimen.sushi_spacing_nano),
                            this@RatingSnippetItem.context
                                .getDimenPixels(R.dimen.sushi_spacing_nano)
                        )

                        // Only the last tag gets no end margin. Example: with 3 items, indices 0
                        // and 1 get base spacing and index 2 gets 0.
                        val margin = if (index == it.size - 1)
                            DEFAULT_INT
                        else
                            this@RatingSnippetItem.context
                                .getDimenPixels(R.dimen.sushi_spacing_base)
                        // The margins are set on the params object already assigned to zTag, so
                        // they still reach the view when it is added.
                        layoutParams.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)


                        ll.addView(zTag)
                    }
                }

                val ratingStarView = ll
                ratingStarView.id = R.id.rating_snippet_child_tag
                childViewRef = WeakReference(ratingStarView)
            } else if (type == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                val ll = LinearLayout(this@RatingSnippetItem.context)
                ll.orientation = LinearLayout.HORIZONTAL

                itemsRef?.get()?.let {
                    for ((index, data) in it.withIndex()) {
                        val zTagRating =
                            ZTagRatingV2(this@RatingSnippetItem.context, dimenConfig = dimenConfig)
                        // Reuses the layout params ZTagRatingV2 already carries, but only when
                        // they are LinearLayout.LayoutParams. Otherwise no margin is set for that
                        // tag.
                        val layoutParams =
                            (zTagRating.layoutParams as? LinearLayout.LayoutParams)
                        layoutParams?.let { params ->
                            val margin = if (index == it.size - 1)
                                DEFAULT_INT
                            else
                                this@RatingSnippetItem.context
                                    .getDimenPixels(R.dimen.sushi_spacing_base)
                            params.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)
                        }
                        ll.addView(zTagRating)
                    }
                }

                val ratingStarView = ll
                ratingStarView.id = R.id.rating_snippet_child_tag
                childViewRef = WeakReference(ratingStarView)
            } else if (type == RATING_SNIPPET_ITEM_TYPE.block.name) {
                val ll = LinearLayout(this@RatingSnippetItem.context)
                ll.orientation = LinearLayout.HORIZONTAL
                itemsRef?.get()?.let {
                    for ((index, data) in it.withIndex()) {
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        val margin = if (index == it.size - 1)
                            DEFAULT_INT
                        else
                            this@RatingSnippetItem.context
                                .getDimenPixels(R.dimen.sushi_spacing_base)
                        layoutParams.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)
                        // The listener is captured at construction. Later calls to
                        // setBlockRatingViewInteraction reach only block views created after the
                        // call.
                        val zBlockRatingView =
                            ZBlockRatingView(this@RatingSnippetItem.context, interaction = interaction)
                        zBlockRatingView.layoutParams = layoutParams
                        ll.addView(zBlockRatingView)
                    }
                }
                ll.id = R.id.rating_snippet_child_block
                childViewRef = WeakReference(ll)
            } else if (type == RATING_SNIPPET_ITEM_TYPE.text.name) {
                // Unlike the other rows, every text view gets the extra spacing as its end margin,
                // including the last one.
                val ll = LinearLayout(this@RatingSnippetItem.context)
                ll.orientation = LinearLayout.HORIZONTAL

                itemsRef?.get()?.let {
                    it.forEach { data ->
                        val layoutParams =
                            (LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ))
                        layoutParams.setMargins(
                            0,
                            0,
                            this@RatingSnippetItem.context
                                .getDimenPixels(
                                    R.dimen.sushi_spacing_extra
                                ),
                            0
                        )
                        val zTextRating =
                            ZTextRatingView(this@RatingSnippetItem.context)
                        zTextRating.layoutParams = layoutParams
                        ll.addView(zTextRating)
                    }
                }
                ll.id = R.id.rating_snippet_child_text
                childViewRef = WeakReference(ll)
            }
            // A type that matched no branch and had no earlier child leaves nothing to add.
            if (childViewRef?.get() != null)
                addView(childViewRef?.get())
        }
    }

    /**
     * Only updates the stored listener. Block views that already exist keep the listener they were
     * built with.
     */
    fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: ZBlockRatingView.ActionClickListener) {
        interaction = zBlockRatingViewInteraction
    }

    /**
     * Binds a list of items of one type. Only the first item's ratingType is read. Star and bar
     * types bind only the first item, and row types bind one child per item. tagSize is a fallback
     * that is written into star and v2 tag models that have none.
     */
    fun bindData(data: List<RatingSnippetItemData>, tagSize: String?) {
        // Any exception is caught and ignored, leaving the views as far as binding got.
        try {
            // An empty list gives a null type, so the current child and type are kept.
            val type = data.getOrNull(0)?.ratingType
            if (type != null) {
                // A rebuild happens only when the type changes. For the same type itemsRef is not
                // refreshed, and the row is resized in the branches below.
                if (ratingType != type) {
                    itemsRef = WeakReference(data)
                    ratingType = type
                    createChildView(ratingType)
                }
            }

            // Makes the child visible again in case it was hidden.
            if (childViewRef?.get()?.visibility != View.VISIBLE) {
                childViewRef?.get()?.visibility = View.VISIBLE
            }
            if (ratingType == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                val ratingModel: BarRatingData? = data.getOrNull(0)?.ratingData as? BarRatingData
                (childViewRef?.get() as? ZMenuRating)?.setRatingData(ratingModel)
            } else if (ratingType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                val ratingModel = data.getOrNull(0)?.ratingData as? RatingData
                ratingModel?.let {
                    // This writes into the caller's RatingData object, and only when the model has
                    // no tagSize and the argument is non-empty.
                    if (it.tagSize == null && tagSize != null && tagSize.isNotEmpty())
                        it.tagSize = tagSize
                }
                (childViewRef?.get() as? RatingStarView)?.setRatingData(data.getOrNull(0)?.ratingData as? RatingData)
            }else if (ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                // Brings the number of ZTag children in line with the data. Example: with 2
                // children and 4 items, 2 tags are added; with 5 children and 3 items, the
                // children at indices 4 and then 3 are removed.
                val ll = childViewRef?.get() as? LinearLayout
                val childCount = ll?.childCount ?: DEFAULT_INT
                if (data.size > childCount) {
                    val diff = data.size - childCount
                    for (i in 0 until diff) {
                        val zRatingTag =
                            ZTag(this@RatingSnippetItem.context, attrs, defStyleAttr, defStyleRes)
                        ll?.addView(zRatingTag)
                    }
                } else if (data.size < childCount) {
                    val diff = childCount - data.size
                    for (i in 0 until diff) {
                        ll?.removeViewAt(childCount - 1 - i)
                    }
                }
                // Layout params are rebuilt for every item so that a former last item gets its
                // base end margin back when the list grows.
                for ((index, item) in data.withIndex()) {
                    val layoutParams =
                        (LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    val margin = if (index == data.size - 1)
                        DEFAULT_INT
                    else
                        this@RatingSnippetItem.context.getDimenPixels(R.dimen.sushi_spacing_base)
                    layoutParams.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)
                    (ll?.getChildAt(index) as? ZTag)?.let {
                        it.setPadding(
                            it.context.getDimenPixels(R.dimen.sushi_spacing_nano),
                            it.context.getDimenPixels(R.dimen.sushi_spacing_nano),
                            it.context.getDimenPixels(R.dimen.sushi_spacing_nano),
                            it.context.getDimenPixels(R.dimen.sushi_spacing_nano)
                        )
                        it.layoutParams = layoutParams
                        it.bindTag(item.ratingData as? TagData)
                    }
                }
                // Row gravity follows the first item's TagData alignment and falls back to START
                // when there is none.
                val alignment = (data.getOrNull(0)?.ratingData as? TagData)?.alignment
                if (alignment != null)
                    ll?.gravity = alignment.getGravityForAlignment()
                else
                    ll?.gravity = Gravity.START
            } else if (ratingType == RATING_SNIPPET_ITEM_TYPE.tag_v2.name) {
                // Same resize-then-bind steps as the tag row, using ZTagRatingV2 children.
                val ll = childViewRef?.get() as? LinearLayout
                val childCount = ll?.childCount ?: DEFAULT_INT
                if (data.size > childCount) {
                    val diff = data.size - childCount
                    for (i in 0 until diff) {
                        val zRatingTag =
                            ZTagRatingV2(this@RatingSnippetItem.context)
                        ll?.addView(zRatingTag)
                    }
                } else if (data.size < childCount) {
                    val diff = childCount - data.size
                    for (i in 0 until diff) {
                        ll?.removeViewAt(childCount - 1 - i)
                    }
                }
                for ((index, item) in data.withIndex()) {
                    val layoutParams =
                        (LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    val margin = if (index == data.size - 1)
                        DEFAULT_INT
                    else
                        this@RatingSnippetItem.context.getDimenPixels(R.dimen.sushi_spacing_base)
                    layoutParams.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)
                    (ll?.getChildAt(index) as? ZTagRatingV2)?.let {
                        it.layoutParams = layoutParams
                        // This local shadows the data list. The tagSize fallback below is written
                        // into each item's V2TagRatingData, and only when that item has none.
                        val data = item.ratingData as? V2TagRatingData
                        if (data?.tagSize == null && tagSize != null && tagSize.isNotEmpty())
                            data?.tagSize = tagSize
                        it.setRatingData(data)
                    }
                }
            } else if (ratingType == RATING_SNIPPET_ITEM_TYPE.text.name) {
                val ll = childViewRef?.get() as? LinearLayout
                val childCount = ll?.childCount ?: DEFAULT_INT
                // Text views added here get their margin when they are created, because the bind
                // loop below does not reset layout params for this type.
                if (data.size > childCount) {
                    val diff = data.size - childCount
                    for (i in 0 until diff) {
                        val layoutParams =
                            (LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ))
                        layoutParams.setMargins(
                            0,
                            0,
                            this@RatingSnippetItem.context
                                .getDimenPixels(
                                    R.dimen.sushi_spacing_extra
                                ),
                            0
                        )
                        val zTextRating =
                            ZTextRatingView(this@RatingSnippetItem.context)
                        zTextRating.layoutParams = layoutParams
                        ll?.addView(zTextRating)
                    }
                } else if (data.size < childCount) {
                    val diff = childCount - data.size
                    for (i in 0 until diff) {
                        ll?.removeViewAt(childCount - 1 - i)
                    }
                }
                // Any child that is not a ZTextRatingView, or any item whose data is not
                // TextRatingItemData, is skipped or bound with null.
                for ((index, item) in data.withIndex()) {
                    (ll?.getChildAt(index) as? ZTextRatingView)?.setRatingSnippetData(
                        item.ratingData as? TextRatingItemData
                    )
                }
            } else if (ratingType == RATING_SNIPPET_ITEM_TYPE.block.name) {
                // Block views added here carry the interaction listener that is current at the
                // time they are created.
                val ll = childViewRef?.get() as? LinearLayout
                val childCount = ll?.childCount ?: DEFAULT_INT
                if (data.size > childCount) {
                    val diff = data.size - childCount
                    for (i in 0 until diff) {
                        val zBlockRatingView =
                            ZBlockRatingView(this@RatingSnippetItem.context, interaction = interaction)
                        ll?.addView(zBlockRatingView)
                    }
                } else if (data.size < childCount) {
                    val diff = childCount - data.size
                    for (i in 0 until diff) {
                        ll?.removeViewAt(childCount - 1 - i)
                    }
                }
                for ((index, item) in data.withIndex()) {
                    val layoutParams =
                        (LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    val margin = if (index == data.size - 1)
                        DEFAULT_INT
                    else
                        this@RatingSnippetItem.context.getDimenPixels(R.dimen.sushi_spacing_base)
                    layoutParams.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)
                    val zBlockRatingView = ll?.getChildAt(index) as? ZBlockRatingView
                    zBlockRatingView?.let {
                        it.layoutParams = layoutParams
                        it.setRatingSnippetData(item.ratingData as? BlockRatingItemData)
                    }
                }

                // Gravity comes from the first item's alignment, but only if that item is
                // BlockRatingItemData; otherwise it is START.
                ll?.let { ll ->
                    val data = data.getOrNull(0)?.ratingData
                    val blackRatingItemData = if (data is BlockRatingItemData) data else null
                    val alignment = blackRatingItemData?.alignment
                    ll.gravity = if (blackRatingItemData != null && alignment != null) {
                        alignment.getGravityForAlignment()
                    } else
                        Gravity.START
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Binds a single item. It rebuilds when needed with a one-item list, then binds the first
     * child of a row, or the star or bar view itself.
     */
    fun setRatingSnippetItem(data: RatingSnippetItemData) {

        // Exceptions are swallowed here just as in bindData.
        try {
            val type = data.ratingType
            val items = listOf(data)
            if (type != null) {
                // Also rebuilds when the current child is a row with no children, for example one
                // built at construction while itemsRef was null. The rebuild then creates exactly
                // one child for this item. The takeIf skips the star and bar ids, whose views have
                // no children to count.
                if (ratingType != type || (childViewRef?.get() as? LinearLayout)
                        ?.takeIf { it.id != R.id.rating_snippet_child_stars }?.childCount == 0) {
                    itemsRef = WeakReference(items)
                    ratingType = type
                    createChildView(ratingType)
                }
            }

            if (ratingType == RATING_SNIPPET_ITEM_TYPE.stars.name) {
                (childViewRef?.get() as? RatingStarView)?.setRatingData(data.ratingData as? RatingData)
            } else if (ratingType == RATING_SNIPPET_ITEM_TYPE.bar.name) {
                val ratingModel: BarRatingData? = data.ratingData as? BarRatingData
                (childViewRef?.get() as? ZMenuRating)?.setRatingData(ratingModel)
            } else if (ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                val ll = childViewRef?.get() as? LinearLayout
                val layoutParams =
                    (LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ))
                // A single item is also the last item, so its end margin is zero.
                val margin = DEFAULT_INT
                layoutParams.setMargins(DEFAULT_INT, DEFAULT_INT, margin, DEFAULT_INT)
                ((childViewRef?.get() as? LinearLayout)?.getChildAt(DEFAULT_INT)
                        as?
                        ZTag)?.let {
                    // Same nano padding as in createChildView, applied again here.
                    it.setPadding(
                        it.context.getDimenPixels(R.dimen.sushi_spacing_nano),
                        it.context.getDimenPixels(R.dimen.sushi_spacing_nano),
                        it.context.getDimenPixels(R.dimen.sushi_spacing_nano),
                        it.context.getDimenPixels(R.dimen.sushi_spacing_nano)
                    )

                    it.layoutParams = layoutParams
                    it.bindTag(data.ratingData as? TagData)
                }
                // Gravity follows this item's TagData alignment, or START when there is none.
                val alignment = (data.ratingData as? TagData)?.alignment
                if (alignment != null)
                    ll?.gravity = alignment.getGravityForAlignment()
                else
                    ll?.gravity = Gravity.START
            }else if(ratingType ==  RATING_SNIPPET_ITEM_TYPE.tag_v2.name ){
                (childViewRef?.get() as? LinearLayout)?.getChildAt(DEFAULT_INT)?.let {
                    (it as? ZTagRatingV2)?.setRatingData(data.ratingData as? V2TagRatingData)
                }
            }else if(ratingType ==  RATING_SNIPPET_ITEM_TYPE.block.name ){
                (childViewRef?.get() as? LinearLayout)?.getChildAt(DEFAULT_INT)?.let {
                    (it as? ZBlockRatingView)?.setRatingSnippetData(data.ratingData as? BlockRatingItemData)
                }
            }
            else if(ratingType ==  RATING_SNIPPET_ITEM_TYPE.text.name ){
                (childViewRef?.get() as? LinearLayout)?.getChildAt(DEFAULT_INT)?.let {
                    (it as? ZTextRatingView)?.setRatingSnippetData(
                            data.ratingData as? TextRatingItemData
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A null item hides the whole view with GONE and leaves the child as it was. A non-null item
     * shows the view before binding it.
     */
    fun setRatingSnippetItemWithVisibility(data: RatingSnippetItemData?) {
        if (data != null) {
            visibility = View.VISIBLE
            setRatingSnippetItem(data)
        } else {
            visibility = View.GONE
        }
    }
}
