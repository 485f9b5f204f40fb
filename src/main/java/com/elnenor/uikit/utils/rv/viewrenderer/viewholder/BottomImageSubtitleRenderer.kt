/*
 * Renders a horizontal item whose image and subtitle entries are cycled inside a view switcher.
 * bindItem first filters the entries and sets the background colour. It then works out how much
 * screen width is left after the images and the spacing, gives that value to interImpl as its
 * animation progress, and starts the animation with a container built from the entries.
 * bindPayloads handles lifecycle-state and full-visibility payloads. For each one it calls
 * onTextEntered or onTextCleared on animController with a fixed key. For lifecycle payloads it
 * also keeps the item's animationPauserSet in step with that key.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.models.BottomImageSubtitleRendererData
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherViewHolder
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.data.CompletelyVisiblePayload
import tellatec.BaseHorizontalRenderer

class BottomImageSubtitleRenderer(
    private val interaction: ViewHolderCallbacks? = null,
) : BaseHorizontalRenderer<BottomImageSubtitleRendererData, ViewSwitcherViewHolder>(
    BottomImageSubtitleRendererData::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): ViewSwitcherViewHolder {
        return ViewSwitcherViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_view_switcher, parent, false),
            interaction,
        )
    }

    override fun bindItem(item: BottomImageSubtitleRendererData, holder: ViewSwitcherViewHolder?) {
        super.bindItem(item, holder)
        holder?.run {
            // Null entries are dropped, and so are entries that have neither image nor title data.
            // A null list stays null, which skips the width calculation below; animate still runs,
            // with an empty container.
            val validBottomImageSubtitle = item.bottomImageSubtitle?.filterNotNull()?.filter {
                it.imageData != null || it.titleData != null
            }?.toMutableList()
            val container =
                ViewSwitcherAnimContainer(validBottomImageSubtitle ?: emptyList(), false, mutableSetOf())
            val resources = itemView.context.resources
            // The background is set only when the colour resolves; otherwise the view keeps
            // whatever background it already had.
            rootView.context.resolveColor(item.bgColor)?.run {
                rootView.setBackgroundColor(this)
            }
            validBottomImageSubtitle?.run {
                // Example with extra=32px, mini=4px and base=8px, and two entries with aspect
                // ratios 1.5 and 2: the images give 48+64=112. Per-entry mini spacing adds
                // 2*2*4=16, making 128. Three base spacings add 24, making 152. The progress
                // passed on is screen width − 152. Entries without an image contribute only their
                // mini spacing.
                var totalAspectWidth = 0.0
                this.forEach {
                    totalAspectWidth += (it.imageData?.aspectRatio?.toDouble() ?: 0.0) * resources.getDimension(R.dimen.sushi_spacing_extra)
                }
                totalAspectWidth += 2 * size * resources.getDimension(R.dimen.sushi_spacing_mini)
                totalAspectWidth += resources.getDimension(R.dimen.sushi_spacing_base) * 3

                interImpl.setAnimProgress(itemView.context.getScreenWidth().toFloat() - totalAspectWidth.toFloat())
            }
            interImpl.animate(container)
        }
    }

    override fun bindPayloads(item: BottomImageSubtitleRendererData, holder: ViewSwitcherViewHolder?, payloads: List<Any>) {
        super.bindPayloads(item, holder, payloads)
        // The holder and controller null checks sit inside the loop, so with either one missing
        // every payload is skipped.
        for (payload in payloads) {
            holder?.run {
                animController?.run {
                    when (payload) {
                        is Lifecycle.State -> {
                            payload.run {
                                // RESUMED clears the lifecycle key and removes it from the item's
                                // set. STARTED but not RESUMED enters the key and adds it. Lower
                                // states such as CREATED change nothing.
                                if (isAtLeast(Lifecycle.State.RESUMED)) {
                                    onTextCleared("animation_pauser_lifecycle")
                                    item.baseAnimData?.animationPauserSet?.remove("animation_pauser_lifecycle")
                                } else if (isAtLeast(Lifecycle.State.STARTED)) {
                                    onTextEntered("animation_pauser_lifecycle")
                                    item.baseAnimData?.animationPauserSet?.add("animation_pauser_lifecycle")
                                }
                            }
                        }
                        is CompletelyVisiblePayload -> {
                            payload.run {
                                // This key only reaches the controller and is never written to the
                                // item's animationPauserSet, unlike the lifecycle key.
                                if (visible) {
                                    onTextCleared("animation_pauser_completely_visible")
                                } else {
                                    onTextEntered("animation_pauser_completely_visible")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
