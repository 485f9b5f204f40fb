/*
 * Renders V2RestaurantCardDataType1 items as ZV2RestaurantCartType1 cards inside window-aware
 * callback holders. Full binds force the image to aspect ratio 2 before the base binding. Partial
 * binds walk the payload list: lifecycle states and full-visibility payloads switch named pause
 * keys on the card's animation pauser, an ActionPayload updates the toggle through the card's
 * helper, and a ToastPayload shows a toast over the card's container.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.snippet.action.RestaurantCardInteraction
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.elnenor.uikit.organisms.snippets.rescards.v2type1.ZV2RestaurantCartType1
import com.elnenor.uikit.snippets.SnippetViewHolder
import com.elnenor.uikit.snippets.showToast
import com.elnenor.uikit.utils.rv.data.CompletelyVisiblePayload
import tellatec.ColumnSnippetRenderer
import tellatec.WindowAwareCallbackViewHolder
import tellatec.WindowAwareViewHolder
import payloads.ActionPayload
import toast.ToastPayload

class V2RestaurantCardType1Renderer(val interaction: RestaurantCardInteraction) :
        ColumnSnippetRenderer<V2RestaurantCardDataType1>(V2RestaurantCardDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2RestaurantCardDataType1> {
        val itemView = ZV2RestaurantCartType1(parent.context).apply {
            // The qualified this refers to the renderer, because inside apply a plain this is the
            // card.
            setInteraction(this@V2RestaurantCardType1Renderer.interaction)
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The card fills both leading arguments and supplies its own window-aware implementation
        // through getWindowAwareVHImpl.
        return WindowAwareCallbackViewHolder(itemView, itemView, itemView.getWindowAwareVHImpl())
    }

    override fun bindItem(item: V2RestaurantCardDataType1, vh: WindowAwareViewHolder<V2RestaurantCardDataType1>?) {
        val imageView = vh?.itemView?.findViewById<ZRoundedImageView>(com.razorpay.R.id.image)
        // Set before super.bindItem; requestLayout makes the new ratio take effect on the next
        // layout pass.
        imageView?.aspectRatio = 2f
        vh?.itemView?.findViewById<ZRoundedImageView>(com.razorpay.R.id.image)
            ?.requestLayout()
        super.bindItem(item, vh)

    }

    override fun bindPayloads(item: V2RestaurantCardDataType1, vh: WindowAwareViewHolder<V2RestaurantCardDataType1>?, payloads: List<Any>) {
        super.bindPayloads(item, vh, payloads)
        payloads.forEach { payload ->
            (vh?.itemView as? ZV2RestaurantCartType1)?.let {
                // Pause or resume the card animations depending on lifecycle state and visibility
                val animationPauserListener = it.getAnimationPauserListener()
                if(payload is Lifecycle.State) {
                    // Order matters because RESUMED is also at least STARTED, so it must be tested
                    // first. For example, STARTED skips the first branch and pauses, RESUMED
                    // clears the key, and CREATED or lower matches neither branch and changes
                    // nothing.
                    when {
                        payload.isAtLeast(Lifecycle.State.RESUMED) -> {
                            animationPauserListener.onTextCleared("animation_pauser_lifecycle")
                            // The lifecycle key is mirrored in the item's animationPauserSet,
                            // whereas the visibility key below reaches only the listener.
                            item.baseAnimData?.animationPauserSet?.remove("animation_pauser_lifecycle")
                        }
                        payload.isAtLeast(Lifecycle.State.STARTED) -> {
                            animationPauserListener.onTextEntered("animation_pauser_lifecycle")
                            item.baseAnimData?.animationPauserSet?.add("animation_pauser_lifecycle")
                        }
                    }
                }
                else if (payload is CompletelyVisiblePayload) {
                    // Uses its own key, separate from the lifecycle key.
                    if (payload.visible) {
                        animationPauserListener.onTextCleared("animation_pauser_completely_visible")
                    } else {
                        animationPauserListener.onTextEntered("animation_pauser_completely_visible")
                    }
                }
                // This starts a new if chain, so these checks run even when the payload already
                // matched one of the checks above.
                if (payload is ActionPayload) {
                    it.helper.updateToggle(payload)
                } else if (payload is ToastPayload) {
                    // interaction is passed only if it also implements ButtonClickListener;
                    // otherwise null is passed.
                    it.findViewById<ConstraintLayout>(R.id.container).showToast(payload.toastType2ActionData, interaction as? SnippetViewHolder.ButtonClickListener)
                }
            }
        }
    }
}
