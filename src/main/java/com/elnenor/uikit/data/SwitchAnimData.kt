package com.elnenor.uikit.data

import java.io.Serializable
import toast.DurationHolder

/**
 * The switch animations and the pause between two switches.
 */
data class SwitchAnimData(
    val inAnimationComponent: AnimationComponent,
    val outAnimationComponent: AnimationComponent,
    val durationInBetween: Long
) : Serializable {
    /** The pause between two switches, as the animation handler takes it. */
    val durationHolder: DurationHolder get() = DurationHolder(durationInBetween)

    companion object {
        /** The names the view switcher builds it with; [samplingTimeMillis] is the pause between switches. */
        operator fun invoke(inAnimData: AnimationComponent, outAnimData: AnimationComponent, samplingTimeMillis: Long): SwitchAnimData =
            SwitchAnimData(inAnimData, outAnimData, samplingTimeMillis)
    }
}
