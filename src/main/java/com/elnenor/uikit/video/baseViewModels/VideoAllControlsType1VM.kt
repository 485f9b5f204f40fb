/*
 * Backs a video player's on-screen controls with bindable state: seekbar, elapsed and remaining
 * time text, lock, top bar, mute and stroke styling. A one-second updateTimers loop on
 * controlsHandler refreshes seekbarData and the time texts from exoPlayerHelper. hideRunnable,
 * posted 2500 ms after scheduleHide, fades the controls out when the data opts into auto-hide.
 * Play state drives the controls through onPlayStateChanged: a pause fades them in and schedules
 * the hide, and playing fades them out. Toggling sound flips a shared preference and notifies
 * every VideoPreferences observer; this object joins that set in showLoading and leaves it in
 * onStopped.
 */
package com.elnenor.uikit.video.baseViewModels

import android.os.Handler
import android.view.View
import androidx.core.view.GestureDetectorCompat
import app.video.controls.PlaybackInfoListener
import app.video.controls.VideoControls
import app.video.controls.VideoGestureListener
import app.video.controls.VideoStrokeViewModel
import app.video.controls.ViewAnimations
import autohide.AutoHideProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.video.customViews.ZExoSeekbar
import com.elnenor.uikit.video.data.BaseVideoData
import com.elnenor.uikit.video.data.VideoViewFullscreenData
import com.elnenor.uikit.video.data.VideoViewStrokeData
import com.elnenor.uikit.video.utils.VideoPreferences
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import shared.SharedResources

open class VideoAllControlsType1VM(
    open val listener: PlaybackInfoListener<BaseVideoData?>?
) : BaseVideoVM(), VideoControls {

    /**
     * Set through setSeekbarEnabled; while true, scheduleHide posts nothing and updateTimers
     * leaves source untouched.
     */
    var touchActive: Boolean = false

    var gestureDetectorCompat: GestureDetectorCompat? = null

    var controlsAnimator: ViewAnimations? = null

    /**
     * Invoked by toggleSound with the current position, or 0 when there is no player.
     */
    var onPositionChanged: ((BaseVideoData, Long) -> Unit)? = null

    var remainingTime: Long = 0L

    val strokeViewModel = VideoStrokeViewModel()

    /**
     * Cleared by hideRunnable and by a playing state, and set again by fadeInControls and by a
     * paused state.
     */
    var controlsEnabled: Boolean = true

    var controlsHandler: Handler? = Handler()

    /**
     * Body of the progress loop: updateTimers reposts this runnable every 1000 ms until
     * cancelProgressUpdates removes it.
     */
    var updateRunnable: Runnable? = Runnable {
        updateTimers()
    }

    override val hideRunnable: Runnable = Runnable {
        controlsEnabled = false
        controlsAnimator?.fadeTo(0f)
    }

    var backPressListener: () -> Unit = {}

    var remainingTimeListener: (String) -> Unit = {}

    /**
     * Holds position, buffered position and duration; every assignment notifies bindings,
     * including the one made through setSeekbarListener.
     */
    var seekbarData: ZExoSeekbar.SeekbarData? = ZExoSeekbar.SeekbarData(0L, 0L, 0L)
        set(v) {
            field = v
            notifyPropertyChanged(32)
        }

    /**
     * The JVM setter name is changed so the property setter does not clash with the
     * setSource(String?) override below.
     */
    @set:JvmName("setSourceValue")
    var source: String? = "00:00"
        set(v) {
            field = v
            notifyPropertyChanged(33)
        }

    var seekbarMarks: ZExoSeekbar.MarkerData = ZExoSeekbar.MarkerData(LongArray(0))

    var showControlsAllowed: Boolean = true

    var playControlsVisibility: Int = View.GONE

    /**
     * Returns the detector's result, so a touch is consumed only when the detector handles it.
     */
    var controlsTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        getGestureDetector().onTouchEvent(event)
    }

    /**
     * Feeds the same detector but always returns false, leaving the event to other handlers.
     */
    var secondTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        getGestureDetector().onTouchEvent(event)
        false
    }

    fun isPlaying(playWhenReady: Boolean) {
        // Shows the controls while playWhenReady is true and hides them otherwise; when playback
        // will not proceed it also schedules the auto-hide.
        controlsVisibility = if (playWhenReady) View.VISIBLE else View.GONE
        notifyPropertyChanged(30)
        if (!playWhenReady) scheduleHide()
    }

    open fun onControlsTouched() {
        scheduleHide()
    }

    override fun onBuffering() {
        cancelProgressUpdates()
    }

    fun getStrokeCornerRadius(): Float {
        val data = videoData as? VideoViewStrokeData
        var radius = 0f
        // A radius applies only to stroke data with both rounded corners and a visible stroke;
        // otherwise, or without a cached model, it is 0.
        if (data != null && data.makeCornersRounded && data.showStroke) {
            radius = SharedResources.cachedModel?.getDimension(R.dimen.corner_radius_base)?.toFloat() ?: 0f
        }
        return radius
    }

    override fun onIdle() {
        cancelScheduledHide()
    }

    override fun onVideoEnded() {
        pausePlayback()
    }

    override fun onStopped() {
        // Leaves the preference observers joined in showLoading and stops the progress loop.
        VideoPreferences.instance.deleteObserver(this)
        cancelProgressUpdates()
    }

    override fun showControls() {
        onPlayStateChanged(false)
    }

    override fun setItem(item: BaseVideoData?) {
        // Stroke data is set before videoData and notifyChange so bound stroke getters read the
        // new item; an item that is not VideoViewStrokeData clears it.
        strokeViewModel.strokeData = item as? VideoViewStrokeData
        videoData = item
        item?.clearVideoSession()
        setOverlayVisible(false)
        setLoading(false)
        notifyChange()
        // With autoplay 0 the play controls start visible. updateTimers then starts the one-second
        // loop even without a player, so the elapsed text reads 00:00 until one exists.
        if (getVideoConfig()?.autoplay == 0) {
            playControlsVisibility = View.VISIBLE
            notifyPropertyChanged(28)
        }
        updateTimers()
    }

    override fun setFullscreen(fullscreen: Boolean) {
        super.setFullscreen(fullscreen)
        notifyPropertyChanged(20)
    }

    /**
     * Controls count as allowed only while showControlsAllowed holds and the progress view is
     * gone; mute and play visibility both depend on this.
     */
    fun isControlsAllowed() = showControlsAllowed && progressVisibility == View.GONE

    open fun cancelProgressUpdates(): Unit? {
        val runnable = updateRunnable ?: return null
        return controlsHandler?.removeCallbacks(runnable)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
        playbackInfoListener()?.isReady()
    }

    open fun cancelScheduledHide() {
        // Removal is gated on shouldAutoHide, the same check scheduleHide uses before posting, so
        // without auto-hide this does nothing.
        if (shouldAutoHide()) {
            val runnable = hideRunnable
            if (runnable != null) {
                controlsHandler?.removeCallbacks(runnable)
            }
        }
    }

    /**
     * Auto-hide is opt-in: data that does not implement AutoHideProvider never hides its controls.
     */
    open fun shouldAutoHide(): Boolean = (videoData as? AutoHideProvider)?.autoHideControls ?: false

    override fun onPlayerError(e: ExoPlaybackException?) {
        reportPlaybackError(e)
    }

    fun getAllowedControlsVisibility(): Int = if (isControlsAllowed()) View.VISIBLE else View.GONE

    override fun showLoading() {
        VideoPreferences.instance.addObserver(this)
    }

    open fun getGestureDetector(): GestureDetectorCompat {
        // Built on first use and cached; it takes its context from the host view, so it must be
        // requested after videoHost is set.
        var detector = gestureDetectorCompat
        if (detector == null) {
            detector = GestureDetectorCompat(
                videoHost?.view?.context,
                VideoGestureListener(this)
            )
            gestureDetectorCompat = detector
        }
        return detector
    }

    override fun hideLoading() {
        releasePlayer()
    }

    override fun handlePlayerError(e: ExoPlaybackException?): Boolean = tryDecoderFallback(e)

    open fun playbackInfoListener(): PlaybackInfoListener<BaseVideoData?>? = listener

    fun getSoundIconText(): String {
        val resId = if (VideoPreferences.isSoundEnabled()) R.string.icon_font_sound_on else R.string.icon_font_sound_no
        return SharedResources.cachedModel?.getString(resId) ?: ""
    }

    open fun getMuteVisibility(): Int {
        // Mute shows only when controls are allowed and the config's showMute is 1.
        return if (isControlsAllowed() && getVideoConfig()?.showMute == 1) View.VISIBLE else View.GONE
    }

    /** The full-screen top bar (back, lock) shows only in full screen; a locked player takes no touches on its scrim. */
    var lockedByUser = false

    /**
     * The back and lock icons share this rule, so both appear only when the data is fullscreen
     * data with isFullscreen set.
     */
    fun getTopBarVisibility(): Int = if (isFullscreen) View.VISIBLE else View.GONE

    fun getBackIconVisibility(): Int = getTopBarVisibility()

    fun getLockIconVisibility(): Int = getTopBarVisibility()

    /** No settings are offered, so the icon stays hidden and its click never comes. */
    fun getSettingsIconVisibility(): Int = View.GONE

    fun onSettingsIconClick() = Unit

    fun getLockIconText(): String = if (isLocked) "Unlock" else "Lock"

    fun getBackgroundColor(): Int = if (isFullscreen) android.graphics.Color.BLACK else android.graphics.Color.TRANSPARENT

    fun getCornerRadius(): Float = getCornerRadiusSushi()

    /**
     * Returning isLocked consumes every scrim touch while the player is locked and passes touches
     * on otherwise.
     */
    fun getScrimTouchListener(): View.OnTouchListener = View.OnTouchListener { _, _ -> isLocked }

    fun onLockIconClick() {
        // notifyChange refreshes all bindings at once, since isLocked feeds both the lock text and
        // the scrim listener.
        lockedByUser = !lockedByUser
        notifyChange()
    }

    /**
     * setFullscreen also notifies bindings, so the top bar hides on leaving full screen.
     */
    fun onBackIconClick() = setFullscreen(false)

    open fun getCornerRadiusSushi(): Float {
        return if (strokeViewModel.strokeData?.makeCornersRounded == true) SharedResources.cachedModel?.getDimension(R.dimen.sushi_corner_radius)?.toFloat() ?: 0f else 0f
    }

    override fun hideControls() {
        onPlayStateChanged(true)
    }

    open fun getStrokeWidth(): Int {
        return if (strokeViewModel.strokeData?.showStroke == true) SharedResources.cachedModel?.getDimension(R.dimen.corner_stroke_one_half) ?: 0 else 0
    }

    /**
     * A finished seek brings the controls back and cancels any pending hide.
     */
    override fun onSeekComplete() {
        fadeInControls()
    }

    open fun getStrokeColor(): Int {
        return if (strokeViewModel.strokeData?.showStroke == true) SharedResources.cachedModel?.getInteger(R.color.sushi_grey_200) ?: -0x1000000 else SharedResources.cachedModel?.getInteger(R.color.sushi_white) ?: -0x1
    }

    override fun onResume2() {
        updateTimers()
    }

    open fun getTouchListener(): View.OnTouchListener {
        return controlsTouchListener
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Play controls show while playing and are gone otherwise; getVisibilityIfAllowed adds the
        // allowed check on top.
        playControlsVisibility = if (isPlaying) View.VISIBLE else View.GONE
        notifyPropertyChanged(28)
    }

    open fun getVisibilityIfAllowed(): Int = if (isControlsAllowed()) playControlsVisibility else View.GONE

    open fun onPlaybackReleased() {
        // Controls reappear only if the player is ready. Playback info is reported through
        // playbackInfoListener, which subclasses may override, and the hide is scheduled after
        // that.
        if (exoPlayerHelper?.isReady == true) {
            showControls()
        }
        videoData?.let {
            exoPlayerHelper?.let { player -> playbackInfoListener()?.onPlaybackInfoUpdated(it, player.currentPlaybackInfo) }
        }
        scheduleHide()
    }

    open fun setLoading(loading: Boolean) {
        onLoadingChanged(loading)
        notifyPropertyChanged(13)
    }

    open fun toggleSound() {
        // The new flag is the inverse of the current preference and is written to the cached
        // model. The preferences are marked changed before observers are notified, and those
        // include this object once showLoading has run.
        val isSoundValue = !VideoPreferences.isSoundEnabled()
        SharedResources.cachedModel?.setFlag("VIDEO_SOUND_ENABLED", isSoundValue)
        VideoPreferences.markChanged(VideoPreferences.instance)
        VideoPreferences.instance.notifyObservers(VideoPreferences.BooleanValue(isSoundValue))
        scheduleHide()
        videoData?.let {
            onPositionChanged?.invoke(it, exoPlayerHelper?.currentPlaybackInfo?.position ?: 0L)
        }
    }

    fun attachListener(): Unit? = exoPlayerHelper?.attach(this)

    open fun scheduleHide() {
        // Posts nothing while touchActive or without auto-hide. Any earlier pending hide is
        // removed first so only one stays queued, and a new one is posted only when the player is
        // ready.
        if (shouldAutoHide() && !touchActive) {
            cancelScheduledHide()
            if (exoPlayerHelper?.isReady == true) {
                hideRunnable?.let { controlsHandler?.postDelayed(it, 2500L) }
            }
        }
    }

    open fun fadeInControls() {
        // Only auto-hide data fades; the pending hide is cancelled so the controls stay up until
        // the next scheduleHide.
        if (shouldAutoHide()) {
            controlsEnabled = true
            cancelScheduledHide()
            controlsAnimator?.fadeTo(1f)
        }
    }

    open fun updateTimers() {
        // Without a player the previous seekbarData stays; the buffered position is 0 when the
        // inner player is null.
        exoPlayerHelper?.let {
            val currentPosition = it.currentPlaybackInfo.position
            val currentBufferedPosition = exoPlayerHelper?.let { player ->
                player.player?.bufferedPosition ?: 0L
            } ?: currentPosition
            val totalDuration = exoPlayerHelper?.duration ?: 0L
            seekbarData = ZExoSeekbar.SeekbarData(
                currentPosition,
                currentBufferedPosition,
                totalDuration
            )
        }
        // The elapsed text is left alone while touchActive, so text set through setSource is not
        // overwritten.
        if (!touchActive) {
            setTimeFromMillis(seekbarData?.position)
        }
        val totalDuration = exoPlayerHelper?.duration
        if (totalDuration != null && VideoControls.PlaybackHelper.isValidPosition(totalDuration)) {
            Util.getStringForTime(
                StringBuilder(),
                Formatter(),
                totalDuration
            )
        }
        notifyPropertyChanged(43)
        val currentPosition = seekbarData?.position
        val totalDurationLong: Long? = exoPlayerHelper?.duration
        // Example: a duration of 60000 and a position of 45000 give remainingTime 15000, shown as
        // 00:15; a position past the duration is clamped to 0 and shown as 00:00.
        if (currentPosition != null && VideoControls.PlaybackHelper.isValidPosition(currentPosition)) {
            if (totalDurationLong != null && totalDurationLong >= 0L) {
                remainingTime = totalDurationLong - currentPosition
                if (remainingTime < 0L) remainingTime = 0L
                val timeText = Util.getStringForTime(
                    StringBuilder(),
                    Formatter(),
                    remainingTime
                )
                remainingTimeListener.invoke(timeText)
            }
        }
        // Cancelling before reposting keeps only one tick pending, so repeated calls from setItem
        // and onResume2 do not multiply the loop.
        cancelProgressUpdates()
        updateRunnable?.let { controlsHandler?.postDelayed(it, 1000L) }
    }

    open fun setTimeFromMillis(millis: Long?) {
        // A null or invalid position shows 00:00; otherwise, for example, 75000 ms becomes 01:15.
        if (millis != null && VideoControls.PlaybackHelper.isValidPosition(millis)) {
            source = Util.getStringForTime(
                StringBuilder(),
                Formatter(),
                millis
            )
        } else {
            source = "00:00"
        }
    }

    /**
     * Lock state lives only in lockedByUser, which onLockIconClick toggles.
     */
    override val isLocked: Boolean
        get() = lockedByUser

    override fun getAspectRatio(): Float = videoData?.aspectRatio ?: 0.5625f

    /** A tap while the progress/error overlay shows retries playback from a fresh media source. */
    open fun onProgressTap() = replay()

    override val isPlaying: Boolean
        get() = exoPlayerHelper?.isPlaying == true

    override val isFullscreen: Boolean
        get() = (videoData as? VideoViewFullscreenData)?.isFullscreen == true

    override val showRunnable: Runnable = Runnable { fadeInControls() }

    override val animations: ViewAnimations?
        get() = controlsAnimator

    override val seekbarListener: ZExoSeekbar.SeekbarData?
        get() = seekbarData

    override fun setSeekbarListener(listener: ZExoSeekbar.SeekbarData) {
        seekbarData = listener
    }

    override fun setSeekbarEnabled(enabled: Boolean) {
        touchActive = enabled
    }

    override fun setMuted(muted: Boolean) = setFullscreen(!muted)

    override fun setSource(source: String?) {
        this.source = source
    }

    /** Playing hides the controls and disables them; paused fades them back in and schedules the hide. */
    open fun onPlayStateChanged(playing: Boolean) {
        controlsEnabled = !playing
        animations?.fadeTo(if (playing) 0f else 1f)
        if (!playing) scheduleHide()
    }
}
