/*
 * Finds the views of one zalvorix bar and wires its clicks. Property initializers and init blocks
 * run in declaration order, so the click wiring in the last block runs after rightButton and
 * rightIcon are assigned. The image container is clipped to rounded corners. With no listener,
 * nothing handles the bar's actions.
 */
package app.zalvorix

import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.animation.ZLottieAnimationView
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZCircularImageView
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.ViewOutlineUtils

class ZalvoRixViewHolder(
    val root: android.view.View,
    val listener: ZalvoRixActionListener? = null
) {
    /**
     * Set from outside; null until a bar is bound.
     */
    var boundData: ZalvoRixData? = null

    val titleText: ZTextView = root.findViewById(R.id.tv_title_zalvorix)
    val subtitleText: ZTextView = root.findViewById(R.id.tv_subtext_zalvorix)

    init {
        root.findViewById<View>(R.id.container_action_zalvorix)
    }

    val iconImage: ZCircularImageView = root.findViewById(R.id.iv_zalvorix)
    val rightIcon: ZIconFontTextView = root.findViewById(R.id.icon_right_action_zalvorix)
    val rightButton: ZButton = root.findViewById(R.id.tv_right_action_zalvorix)

    init {
        root.findViewById<View>(R.id.container_tv_zalvorix)
    }

    val animationView: ZLottieAnimationView = root.findViewById(R.id.animatedImage)
    val ratingBar: ZStarRatingBar = root.findViewById(R.id.ratingBar)

    init {
        // The corner radius is half the dimension, so a 48 px value gives 24f.
        ViewOutlineUtils.clipToRoundedCorners(
            root.findViewById<FrameLayout>(R.id.imageRadiusContainer),
            (
                    AppResources.getDimensionPixelOffset2(R.dimen.zalvorix_imageview_radius_dimentation) /
                            2
                    )
                .toFloat()
        )

        // The whole bar, the right button and the right icon each get their own
        // ZalvoRixClickListener, tagged 0, 1 and 2.
        root.setOnClickListener(ZalvoRixClickListener(this, 0))
        rightButton.setOnClickListener(ZalvoRixClickListener(this, 1))
        rightIcon.setOnClickListener(ZalvoRixClickListener(this, 2))

    }
}
