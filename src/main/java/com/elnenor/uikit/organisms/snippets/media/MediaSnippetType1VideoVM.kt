/*
 * Drives one inline video inside a media snippet and reports start, pause and release to an
 * optional VideoStateListener. It builds an ExoVideoPlayer from the manager's default config, but
 * with its own bandwidth meter. It swaps the play button's icon-font glyph between play and pause.
 * pauseVideo, onPause2, setHighlighted and restartVideo all pause through pausePlayback, which
 * also writes AUTOPLAY_OFF into the video config. The init block reads that autoplay value to
 * choose the first glyph, then sets the ready and controlsShown flags that isLocked and isPlaying
 * report.
 */
package com.elnenor.uikit.organisms.snippets.media

import android.net.Uri
import android.util.TypedValue
import android.view.View
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.helper.GridItemHighlightable
import com.elnenor.uikit.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.elnenor.uikit.video.toro.media.PlaybackInfo
import com.elnenor.uikit.video.utils.VideoPreferences
import com.google.android.exoplayer2.ui.PlayerView
import app.binding2.VideoControlsBindingBase
import player.BaseMeter
import player.BitrateEstimator
import player.PlayerConfig
import preconditions.Preconditions
import app.video.ExoVideoPlayer
import app.video.VideoPlayerManager

class MediaSnippetType1VideoVM(
    val playerView: PlayerView,
    videoData: MediaSnippetType1VideoData,
    val binding: VideoControlsBindingBase,
    val listener2: VideoStateListener? = null,
) : NonContainerVideoAllControlsType1VM(playerView, videoData, PlaybackInfo(), null),
    GridItemHighlightable,
    VideoControlListener {

    /**
     * Goes through pausePlayback so the glyph, the bottom-left controls and the autoplay value are
     * updated together.
     */
    override fun pauseVideo() {
        //overridden
        pausePlayback()
    }

    /**
     * Glyph size in pixels, applied with COMPLEX_UNIT_PX each time the play button's text changes.
     */
    private val iconSize by lazy {
        playerView.resources.getDimensionPixelOffset(R.dimen.size_20).toFloat()
    }

    private val paddingSize by lazy {
        playerView.resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat()
    }

    /**
     * The play and pause icons are icon-font strings set as the button's text, not drawables.
     */
    private val playIconText by lazy { playerView.resources.getString(R.string.icon_font_play) }
    private val pauseIconText by lazy { playerView.resources.getString(R.string.icon_font_mer_pause) }

    /**
     * Kept as one instance so pausePlayback can cancel the posted callback, because
     * removeCallbacks only matches the same Runnable object.
     */
    private val showPauseIconRunnable = Runnable { showPauseIcon() }

    private var controlsShown: Boolean = false

    private var ready: Boolean = false

    /**
     * 1028L * 1000 = 1,028,000. In this code it is used only as the second BitrateEstimator
     * argument in createPlayer.
     */
    val hideDelayMs: Long = 1028L * 1000

    /**
     * onStarted follows hideControls, onPaused follows showControls and onReleased follows a
     * processed seek. The last two methods default to no-ops.
     */
    interface VideoStateListener {
        fun onStarted()
        fun onPaused()
        fun onReleased()
        fun onVideoEnded() {}
        fun onSeeking() {}
    }

    override fun onStart() {}

    override fun onStop() {}

    /**
     * hideControls and init also post this through showPauseIconRunnable, so the pause glyph is
     * applied again 1000 ms later.
     */
    fun showPauseIcon() {
        binding.playButton.text = pauseIconText
        binding.playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
    }

    override fun isAutoPlayEnabled(): Boolean = false

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        super.onPlayWhenReadyChanged(playWhenReady)
    }

    /**
     * Stores the flag in controlsShown, which isPlaying returns; nothing else here reads it.
     */
    override fun setMuted(isTrue: Boolean) {
        controlsShown = isTrue
    }

    /**
     * Cancels any pending pause-glyph runnable so it cannot overwrite the play glyph shown next.
     * It shows the bottom-left controls and sets autoplay to AUTOPLAY_OFF, the value init checks.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        binding.playButton.removeCallbacks(showPauseIconRunnable)
        showPlayIcon()
        binding.leftBottomControlsContainer.setVisibility(View.VISIBLE)
        getVideoConfig()?.autoplay = AUTOPLAY_OFF
    }

    override fun showControls() {
        super.showControls()
        listener2?.onPaused()
    }

    /**
     * Restart here means pause and then release; nothing seeks or replays.
     */
    override fun restartVideo() {
        pausePlayback()
        releasePlayer()
    }

    /**
     * After any processed seek, the position goes back to 0 with controls shown and the time
     * display reset, and the listener hears onReleased.
     */
    override fun onSeekProcessed() {
        super.onSeekProcessed()
        showControls()
        exoPlayerHelper?.seekTo(0L)
        setTimeFromMillis(0)
        listener2?.onReleased()
    }

    override fun releasePlayer2() {
        resetOverlay()
    }

    /**
     * Reports controlsShown, not the player's state.
     */
    override val isPlaying: Boolean
        get() = controlsShown

    override val isAutoPlay: Boolean
        get() = autoPlayEnabled

    override fun isLandscapeMode(): Boolean = false

    /**
     * True once init has run.
     */
    override val isLocked: Boolean
        get() = ready

    /**
     * Pauses whether highlighted or not. On highlight, it stores true in
     * VideoPreferences.booleanCache under the video's id, or under its url when the id is null.
     * When both are null, nothing is stored.
     */
    override fun setHighlighted(highlighted: Boolean) {
        pausePlayback()
        val key = videoData?.id ?: videoData?.url
        if (key != null) {
            if (highlighted) {
                VideoPreferences.booleanCache.put(key, true)
            }
        }
    }

    /**
     * Copies the scheduler, data source, error policy, load control and media source builder from
     * the default config. The three Preconditions checks throw if the default config lacks a load
     * control, media source builder or meter. The player plays videoData.url in videoHost with the
     * snippet's video config.
     */
    override fun createPlayer(playerView: PlayerView?): ExoVideoPlayer {

        val context = playerView?.context

        // Start from the default player config and replace its bandwidth meter
        val defaultConfig = VideoPlayerManager.getInstance(context).getDefaultConfig()!!
        val configBuilder = PlayerConfig.Builder()
        configBuilder.networkSchedulerFactory = defaultConfig.networkSchedulerFactory
        configBuilder.dataSourceFactory = defaultConfig.dataSourceFactory
        configBuilder.loadErrorHandlingPolicy = defaultConfig.loadErrorHandlingPolicy
        val loadControl = defaultConfig.loadControl
        Preconditions.checkNotNull(loadControl, "Need non-null LoadControl")
        configBuilder.loadControl = loadControl
        val mediaSourceBuilder = defaultConfig.mediaSourceBuilder
        Preconditions.checkNotNull(mediaSourceBuilder, "Need non-null MediaSourceBuilder")
        configBuilder.mediaSourceBuilder = mediaSourceBuilder
        val baseMeter = defaultConfig.baseMeter
        Preconditions.checkNotNull(baseMeter, "Need non-null BaseMeter")
        configBuilder.baseMeter = baseMeter
        // This meter replaces the copied default, so the default meter only has to be non-null.
        configBuilder.baseMeter = BaseMeter(BitrateEstimator(DefaultBandwidthMeter.Builder(playerView!!.context).build(), hideDelayMs))
        val playerConfig = configBuilder.build()

        val exoCreator = VideoPlayerManager.getInstance(context).getCreator(playerConfig)
        return ExoVideoPlayer.Builder().setPlaybackContainer(videoHost)
            .setUri(Uri.parse(videoData?.url))
            .setVideoConfig(videoData?.snippetVideoConfig)
            .buildWithSource(
                exoCreator
            )
    }

    /**
     * On entering playback, shows the pause glyph now and again after 1000 ms, then tells the
     * listener onStarted.
     */
    override fun hideControls() {
        super.hideControls()
        showPauseIcon()
        binding.playButton.postDelayed(showPauseIconRunnable, 1000)
        listener2?.onStarted()
    }

    /**
     * Always passes false to the base, whatever the argument.
     */
    override fun onLoadingChanged(b: Boolean) {
        super.onLoadingChanged(false)
    }

    fun showPlayIcon() {
        binding.playButton.text = playIconText
        binding.playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
    }

    /**
     * A lifecycle pause pauses the video, while onStart, onStop, onDestroy2 and onResume2 do
     * nothing here.
     */
    override fun onPause2() {
        pausePlayback()
    }

    override fun onDestroy2() {}

    override fun onResume2() {}

    /**
     * Any autoplay value other than 0, or a null config, shows the pause glyph. Both flags are set
     * true only after the glyph is chosen.
     */
    init {
        if (getVideoConfig()?.autoplay != AUTOPLAY_OFF) {
            showPauseIcon()
            binding.playButton.postDelayed(showPauseIconRunnable, 1000)
        } else {
            showPlayIcon()
        }
        ready = true
        controlsShown = true
    }

    companion object {
        /**
         * init compares against this value and pausePlayback writes it.
         */
        const val AUTOPLAY_OFF = 0
    }
}
