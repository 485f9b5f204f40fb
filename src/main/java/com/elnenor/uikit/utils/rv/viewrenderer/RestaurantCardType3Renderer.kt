/*
 * Renders V2RestaurantCardDataType3 cards in a column layout. Full binds run the base bind and
 * then force the card image's aspect ratio to 2. Partial binds run the base payload handling, then
 * react to lifecycle, visibility, action and toast payloads on the card view. Lifecycle and
 * visibility payloads drive the card's animation pauser listener under two separate string keys,
 * so each source is entered and cleared on its own.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3
import com.elnenor.uikit.snippets.SnippetViewHolder
import com.elnenor.uikit.snippets.showToast
import com.elnenor.uikit.utils.rv.data.CompletelyVisiblePayload
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import payloads.ActionPayload
import app.snippet.action.RestaurantCardInteraction
import tellatec.ColumnSnippetRenderer
import tellatec.WindowAwareCallbackViewHolder
import tellatec.WindowAwareViewHolder
import toast.ToastPayload

class RestaurantCardType3Renderer(val interaction: RestaurantCardInteraction, columns: Int = 1) :
    ColumnSnippetRenderer<V2RestaurantCardDataType3>(V2RestaurantCardDataType3::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2RestaurantCardDataType3> {
        val holder = ZV2RestaurantCartType3(parent.context)
        holder.setInteraction(interaction)
        // The card view is passed twice, along with its own window-aware implementation from
        // getWindowAwareVHImpl.
        return WindowAwareCallbackViewHolder(
                holder, holder, holder.getWindowAwareVHImpl()
        )
    }

    /**
     * Binding goes through bindRestaurantCard, so the image ratio is forced the same way
     * on every path.
     */
    override fun bindItem(data: V2RestaurantCardDataType3, holder: WindowAwareViewHolder<V2RestaurantCardDataType3>?) {
        bindRestaurantCard(data as V2RestaurantCardDataType3, holder)
    }

    override fun bindPayloads(data: V2RestaurantCardDataType3, holder: WindowAwareViewHolder<V2RestaurantCardDataType3>?, payloads: List<Any>) {
        data as V2RestaurantCardDataType3
        val cardHolder = holder as WindowAwareViewHolder<V2RestaurantCardDataType3>?
        super.bindPayloads(data, cardHolder, payloads)

        // Each payload is checked on its own. A holder that is null, or whose view is not a
        // ZV2RestaurantCartType3, skips all of them.
        payloads.forEach {
            (cardHolder?.itemView as? ZV2RestaurantCartType3)?.let { itemView ->
                val animationPauserListener = itemView.getAnimationPauserListener()
                // RESUMED clears the lifecycle key and removes it from the data's pauser set.
                // STARTED but not RESUMED enters the key and adds it. CREATED or any lower state
                // changes nothing.
                if (it is Lifecycle.State) {
                    if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                        animationPauserListener.onTextCleared("animation_pauser_lifecycle")
                        data.baseAnimData?.animationPauserSet?.remove("animation_pauser_lifecycle")
                    } else if (it.isAtLeast(Lifecycle.State.STARTED)) {
                        animationPauserListener.onTextEntered("animation_pauser_lifecycle")
                        data.baseAnimData?.animationPauserSet?.add("animation_pauser_lifecycle")
                    }
                } else if (it is CompletelyVisiblePayload) {
                    if (it.visible)
                        animationPauserListener.onTextCleared("animation_pauser_completely_visible")
                    else
                        animationPauserListener.onTextEntered("animation_pauser_completely_visible")
                }
                // A ToastPayload shows its toast in the view's container. The interaction is
                // passed as the button listener only when it implements
                // SnippetViewHolder.ButtonClickListener; otherwise null is passed.
                if (it is ActionPayload)
                    itemView.helper.updateToggle(it)
                else if (it is ToastPayload)
                    itemView.findViewById<ConstraintLayout>(R.id.container).showToast(
                            it.toastType2ActionData,
                            interaction as? SnippetViewHolder.ButtonClickListener
                    )
            }
        }
    }

    fun bindRestaurantCard(item: V2RestaurantCardDataType3, holder: WindowAwareViewHolder<V2RestaurantCardDataType3>?) {
        super.bindItem(item, holder)
        // This runs after the base bind, so the fixed ratio of 2 wins over anything that bind set.
        // requestLayout makes the view measure again with the new ratio.
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.aspectRatio = 2f
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.requestLayout()
    }
}
