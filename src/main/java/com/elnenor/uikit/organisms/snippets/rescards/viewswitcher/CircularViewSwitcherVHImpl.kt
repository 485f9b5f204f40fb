/*
 * Runs a circular view switcher inside a card and forwards nearly every contract call to a
 * CircularViewSwitcherViewImpl built in the constructor. The secondary constructor finds the
 * switcher layout and the separator in a row view. bind turns a BottomImageSubtitle card into a
 * ViewSwitcherAnimContainer of the entries that have an image or a title. It stores that container
 * back on the item when the item is an AnimDataHolder, then passes it to animate. Any other item
 * hides the switcher and the separator instead.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.TextListener
import com.elnenor.uikit.organisms.snippets.rescards.BottomImageSubtitle
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import toast.DurationHolder

class CircularViewSwitcherVHImpl(
    private val switcherLayout: LinearLayout?,
    private val separator: View?,
    animDuration: DurationHolder,
) : ViewSwitcherContract<ResBottomContainer, ZResCardBaseData?> {

    /**
     * A row view always gets these two view ids and a DurationHolder of 3300.
     */
    constructor(view : View):this(
        view.findViewById(R.id.circular_views_switcher),
        view.findViewById(R.id.separator1),
        DurationHolder(3300)
    )

    /**
     * Built with a null last argument, where ViewSwitcherViewHolder passes its adapter callbacks
     * in the same position.
     */
    private val switcher = CircularViewSwitcherViewImpl(
        this.switcherLayout,
        this.separator,
        animDuration,
        null
    )


    override fun bindData(item: ResBottomContainer, view: View) {
        switcher.run {
        }
    }


    override fun setAnimProgress(progress: Float) {
        switcher.run {
            animProgress = progress
        }
    }

    override fun animate(container: ViewSwitcherAnimContainer<ResBottomContainer>) {
        // The switcher hands the container to its animation handler.
        switcher.animate(container)
    }

    override val viewRenderer: ViewHolderActions
        get() = switcher.viewRenderer

    override val animController: TextListener
        get() = switcher.run {
            animController
        }

    override fun populateItem(view: View?, item: ResBottomContainer, viewSwitcher: View) {
        switcher.run {
            populateItem(view, item, viewSwitcher)
        }
    }

    override fun bind(item: ZResCardBaseData?) {
        // A failed cast yields null, which makes baseAnimData null and sends control to the hiding
        // branch at the end.
        val bottomImageSubtitle = item as? BottomImageSubtitle
        val baseAnimData = bottomImageSubtitle?.let {
            val containers =
                it.bottomImageSubtitle
                    ?.toList()
                    ?.filter {
                        // Entries with neither image nor title are dropped; e.g. three entries
                        // where one carries only an icon leave two.
                        it.imageData != null || it.titleData != null
                    }?.toList()

            // Reading the earlier data before overwriting it keeps the item's animationPauserSet
            // across rebinds; without a holder or earlier data the set starts with only the
            // default pauser key.
            val baseAnimData = (item as? AnimDataHolder)?.baseAnimData
            val container = ViewSwitcherAnimContainer(
                containers ?: emptyList(), false,
                baseAnimData?.animationPauserSet
                    ?: mutableSetOf("animation_pauser_completely_visible")
            )
            (item as? AnimDataHolder)?.baseAnimData = container
            animate(
                container
            )
        }

        // The let result is animate's Unit, so it is non-null whenever the item was a
        // BottomImageSubtitle, even with an empty list; only other items reach this block.
        baseAnimData
            ?: kotlin.run {
                // INVISIBLE keeps the separator's space in the layout, while GONE removes the
                // switcher entirely.
                separator?.visibility = View.INVISIBLE
                switcherLayout?.visibility = View.GONE
            }
    }

}
