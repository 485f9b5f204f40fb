/*
 * Builds track selections with fixed tuning values: each call to a creates a trackselection a_2
 * for the given group and track indices, together with mg.a_2.a.
 */
package player

import com.google.android.exoplayer2.source.TrackGroup

class AdaptiveTrackSelectionFactory(private val meter: kg.c_2) :
    com.google.android.exoplayer2.trackselection.c_2.a_2 {

    /**
     * The bandwidthMeter argument goes unused; the meter from the constructor is passed on
     * instead.
     */
    override fun a(
        group: TrackGroup?,
        bandwidthMeter: kg.c_2?,
        vararg tracks: Int) = com.google.android.exoplayer2.trackselection.a_2(
        group, tracks,
        meter,
        /* minDurationForQualityIncreaseMs= */ 1000L,
        /* maxDurationForQualityDecreaseMs= */ 5000L,
        /* minDurationToRetainAfterDiscardMs= */ 1000L,
        /* bandwidthFraction= */ 0.75f,
        /* bufferedFractionToLiveEdgeForQualityIncrease= */ 0.75f,
        /* minTimeBetweenBufferReevaluationMs= */ 1000L,
        /* clock= */ mg.a_2.a)

}
