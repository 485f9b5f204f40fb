package com.elnenor.uikit.data

import java.io.Serializable
import toast.DurationHolder

/**
 * This overrides durationInBetween and passes the same value up to the DurationHolder constructor.
 */
data class SwitchAnimData(
    val inAnimationComponent: AnimationComponent,
    val outAnimationComponent: AnimationComponent,
    override val durationInBetween: Long
) : DurationHolder(durationInBetween), Serializable
