package com.elnenor.uikit.utils.progressView

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

// The timing curves of the indeterminate progress drawables. Each eases over its own part of
// the cycle and holds still for the rest of it.

private val ease = FastOutSlowInInterpolator()

/** Eases from 0 to 1 between [from] and [to] of the cycle; 0 before it, 1 after. */
private fun phase(from: Float, to: Float) = Interpolator { t ->
    when {
        t <= from -> 0f
        t >= to -> 1f
        else -> ease.getInterpolation((t - from) / (to - from))
    }
}

object LinearProgressInterpolator {
    @JvmField
    val interpolator: Interpolator = LinearInterpolator()
}

/** The tail of the ring follows in the second half of each cycle. */
object TrimStartInterpolator {
    @JvmField
    val interpolator: Interpolator = phase(0.5f, 1f)
}

/** The head of the ring runs ahead in the first half of each cycle. */
object TrimEndInterpolator {
    @JvmField
    val interpolator: Interpolator = phase(0f, 0.5f)
}

object StartTranslateInterpolator {
    @JvmField
    val interpolator: Interpolator = phase(0.1f, 0.8f)
}

/** The first bar grows, then shrinks as it leaves. */
object StartScaleInterpolator {
    @JvmField
    val interpolator: Interpolator = Interpolator { t -> if (t < 0.4f) ease.getInterpolation(t / 0.4f) else 1f - ease.getInterpolation((t - 0.4f) / 0.6f) }
}

object EndTranslateInterpolator {
    @JvmField
    val interpolator: Interpolator = phase(0.2f, 1f)
}

/** The second bar grows late in the cycle and shrinks towards its end. */
object EndScaleInterpolator {
    @JvmField
    val interpolator: Interpolator = Interpolator { t -> if (t < 0.6f) ease.getInterpolation(t / 0.6f) else 1f - ease.getInterpolation((t - 0.6f) / 0.4f) }
}
