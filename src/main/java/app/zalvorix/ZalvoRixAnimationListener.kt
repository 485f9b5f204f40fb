package app.zalvorix

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.elnenor.fitsosports.cartPage.anim.VisibilityRunnable
import com.elnenor.uikit.baseClasses.BaseAppCompactActivity

class ZalvoRixAnimationListener(
    val activity: BaseAppCompactActivity,
    val container: FrameLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // 150 ms after the bar starts to show, the snackbar it would cover is dismissed.
        Handler(Looper.getMainLooper()).postDelayed({ activity.dismissSnackbar() }, 150)
    }

    override fun onAnimationEnd(animation: Animator) {

        container.getChildAt(0)?.let {
            (it.getLayoutParams() as FrameLayout.LayoutParams).also {
                // A bottom margin equal to the zalvorix height keeps the first child clear of the
                // bar.
                layoutParams -> layoutParams.setMargins(0, 0, 0, ZalvoRixManager.zalvorixHeight)
                it.setLayoutParams(layoutParams)
            }
        }

        // The visibility change waits 50 ms, until after the margin has been applied.
        Handler(Looper.getMainLooper())
            .postDelayed(
                VisibilityRunnable(activity, true),
                50L
            )
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
