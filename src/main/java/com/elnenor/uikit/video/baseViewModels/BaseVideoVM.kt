/*
 * Binds a list item's video data to an ExoPlayer-backed player and turns player callbacks into
 * visibility fields for data binding, analytics events and watch statistics. Player events arrive
 * through overrides such as onPlaybackStateChanged, onRenderedFirstFrame and onError, which update
 * the controls, overlay, progress and error visibility and notify the binding. startPlayback and
 * pausePlayback drive exoPlayerHelper and the actionPlay/actionPause hooks, while bindVideo swaps
 * in a new player after releasing the old one through hideLoading and releasePlayer. Errors first
 * go through tryDecoderFallback, then either wait for the network through a ConnectivityManager
 * callback or show the error state. Sound follows VideoPreferences: the VM subscribes in
 * showLoading, unsubscribes in onStopped and maps the preference to volume and audio focus through
 * setFullscreen.
 */
package com.elnenor.uikit.video.baseViewModels

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.uikit.data.video.VideoConfig
import com.elnenor.uikit.video.data.BaseVideoData
import com.elnenor.uikit.video.data.VideoViewFullscreenData
import com.elnenor.uikit.video.toro.media.PlaybackInfo
import com.elnenor.uikit.video.toro.widget.Container
import com.elnenor.uikit.video.utils.VideoPreferences
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import captions.CueItem
import app.video.controls.PlayerEventHandler
import app.video.controls.VideoStateListener
import app.video.controls.VideoTrackingHost
import app.video.controls.VideoViewCallbacks
import playback.PlaybackUtils
import playback.ViewContainer
import player.PlayerRegistry
import rvbinding.PositionAwareViewModel
import shared.SharedResources
import text.TextInputField
import validation.ViewValidator
import videoplayer.DefaultPlayerFactory
import app.video.ExoVideoPlayer
import app.video.VideoPlayerManager
import java.net.UnknownHostException
import java.util.Observable

/**
 * Subclasses must supply getAspectRatio; the many empty callbacks at the end are no-ops they may
 * override.
 */
abstract class BaseVideoVM :
    PositionAwareViewModel<BaseVideoData?>(), VideoStateListener, PlayerEventHandler,
    VideoViewCallbacks, VideoTrackingHost,
    VideoPreferences.VideoPreferenceObserver {

    // <editor-fold desc="variables">
    var bufferingStartTime: Long?=null
    /**
     * When set, reportPlaybackError hands the video data to this listener instead of logging and
     * tagging the error itself.
     */
    var errorListener: ((BaseVideoData) -> Unit)? = null

    var playTracker: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? =
        null
    var pauseTracker: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? =
        null

    /**
     * Invoked with the video data, the milliseconds waited before the first ready state, and the
     * resolution ("" while unknown).
     */
    var startTrackingListener: ((BaseVideoData, Long, String) -> Unit)? = null

    /**
     * Guards the "start" analytics event so it fires once; nothing in this class sets it back to
     * false.
     */
    var startTracked = false

    /**
     * Set at the first buffering with playWhenReady; if it stays null, the start event reports a
     * wait of zero.
     */
    var startTime: Long? = null

    /**
     * Written by onVideoSizeChanged as "width_height", e.g. "1280_720".
     */
    var resolution: String? = null

    /**
     * Non-null only while waiting for connectivity after an UnknownHostException;
     * unregisterNetworkListener clears it.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    var videoData: BaseVideoData? = null

    var title: String? = null

    /**
     * The current player; bindVideo replaces it and releasePlayer sets it to null.
     */
    var exoPlayerHelper: ExoVideoPlayer? = null

    var videoHost: ViewContainer? = null

    var playbackInfo: PlaybackInfo? = null

    /**
     * bindVideo returns before loading the new player when this is null.
     */
    var container: Container? = null

    /**
     * Posted controlsHideDelay ms after buffering begins and removed as soon as the state leaves
     * buffering.
     */
    var progressRunnable: Runnable? = null

    /**
     * 30 * 1000 = 30,000 ms.
     */
    var controlsHideDelay = 30 * 1000L

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Last state seen by onPlaybackStateChanged, compared with the incoming state to detect
     * entering and leaving buffering.
     */
    var playbackState = Player.STATE_IDLE
    // </editor-fold>

    var autoPlayEnabled = true

    /**
     * Run at the end of startPlayback and pausePlayback respectively; both default to doing
     * nothing.
     */
    var actionPlay: (BaseVideoData?) -> Unit = {}
    var actionPause: (BaseVideoData?) -> Unit = {}

    /**
     * In this class the only caller passes true only while buffering with playWhenReady set, so
     * controls show only during that wait.
     */
    override fun onPlayWhenReadyChanged(b: Boolean) {
        controlsVisibility = if (b) View.VISIBLE else View.GONE
        notifyPropertyChanged(30)
    }

    /**
     * Uses the fullscreen config only when the data is VideoViewFullscreenData with isFullscreen
     * set; otherwise the snippet config, or null when there is no data.
     */
    fun getVideoConfig(): VideoConfig? {
        val config = videoData as? VideoViewFullscreenData
        return if (config != null && config.isFullscreen) {
            videoData?.fullScreenVideoConfig
        } else {
            videoData?.snippetVideoConfig
        }
    }

    /**
     * Returns null when there is no host or host view, because the context is taken from that
     * view.
     */
    fun getConnectivityManager(): ConnectivityManager? {
        val context = videoHost?.getView()?.context ?: return null
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    open fun isAutoPlayEnabled(): Boolean {
        return autoPlayEnabled
    }

    open fun isLandscapeMode() = isLandscape()

    /**
     * False when there is no host, view or configuration, since the null chain never equals
     * ORIENTATION_LANDSCAPE.
     */
    fun isLandscape(): Boolean =
        videoHost?.getView()?.resources?.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE


    var controlsVisibility: Int = View.GONE

    /**
     * Set only by setOverlayVisible, whose mapping is inverted: setOverlayVisible(true) gives
     * GONE, and false gives VISIBLE.
     */
    var overlayVisibility: Int = View.GONE

    /** VISIBLE after a playback error, when the binding shows the error text and the retry button. */
    var errorVisibility: Int = View.GONE

    /** The thumbnail shows together with the overlay. */
    val thumbnailVisibility: Int get() = overlayVisibility

    /** Corner radius of the thumbnail and player; square unless a subclass rounds them. */
    open fun cornerRadius(): Float = 0f

    /** Whether the player is pinned to the bottom of its ConstraintLayout parent. */
    open fun alignToBottom(): Boolean = false

    /**
     * Driven by onLoadingChanged: VISIBLE while loading, GONE otherwise.
     */
    var progressVisibility: Int = View.GONE

    /**
     * Every comparison below reads this.playbackState as the previous state; the field is only
     * updated at the end.
     */
    override fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {

        // Track buffering time
        if (this.playbackState != Player.STATE_BUFFERING && playbackState == Player.STATE_BUFFERING) {
            // Marks the moment the player enters buffering.
            bufferingStartTime = System.currentTimeMillis()
        } else if (this.playbackState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
            videoData?.run {
                // Adds the stall duration, e.g. entering buffering at 1,000 ms and leaving at
                // 1,600 ms adds 600 ms; a missing start time subtracts 0.
                totalBufferTime += System.currentTimeMillis() - (bufferingStartTime ?: 0)
            }
        }


        // Copied to a local so the null check holds for the calls below.
        val progressHideRunnable = progressRunnable
        if (progressHideRunnable != null) {
            // Re-posting on each entry into buffering restarts the 30-second countdown instead of
            // stacking runnables.
            if (playbackState == Player.STATE_BUFFERING) {
                handler?.removeCallbacks(progressHideRunnable)
                handler?.postDelayed(progressHideRunnable, controlsHideDelay)
            } else {
                handler?.removeCallbacks(progressHideRunnable)
            }
        }

        // Reaching ENDED counts as completion: the video is marked seen and "completed" is
        // tracked.
        if (playbackState == Player.STATE_ENDED) {
            onSeekProcessed()
        }


        onPlayWhenReadyChanged(playWhenReady && playbackState == Player.STATE_BUFFERING)

        val isVideoPlaying = !playWhenReady && videoData?.isPaused == true
        onIsPlayingChanged(isVideoPlaying)
        // Only BUFFERING and READY change the progress indicator; IDLE and ENDED leave it as it
        // was.
        if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            onLoadingChanged(playbackState == Player.STATE_BUFFERING)
        }

        // Records only the first buffering while playWhenReady is set, so later rebuffers do not
        // move the start point.
        if (playWhenReady && playbackState == Player.STATE_BUFFERING && startTime == null) {
            startTime = System.currentTimeMillis()
        }

        // Fires on the first READY with playWhenReady; e.g. buffering from 10,000 ms and ready at
        // 10,750 ms gives a watchTime of 750.
        if (!startTracked && playWhenReady && playbackState == Player.STATE_READY) {
            startTracked = true
            val time = System.currentTimeMillis()
            // The local shadows the field; with no recorded start, time - time yields 0.
            val startTime = startTime ?: time
            val watchTime = time - startTime
            // var3 is true when sound is off in VideoPreferences.
            val isSilentMode = !VideoPreferences.isSoundEnabled()

            SharedResources.cachedModel?.getAnalytics()
                ?.trackScreen(
                    videoData?.baseTrackingData,
                    "start",
                    mapOf("var3" to isSilentMode)
                )

            videoData?.let { data ->
                startTrackingListener?.let { it.invoke(data, watchTime, resolution.orEmpty()) }
            }

        }

        // Stored last so the checks above compare against the previous state.
        this.playbackState = playbackState
    }

    open fun resetOverlay() {
        setOverlayVisible(false)
    }

    override fun onVideoEnded() {
        pausePlayback()
    }

    /**
     * Marks the data as not playing and pauses the player before firing the pause hook with the
     * current data.
     */
    open fun pausePlayback() {
        videoData?.let {
            it.isPlaying = false
        }

        exoPlayerHelper?.pause()
        onSeekComplete()
        onIdle()
        onBuffering()
        actionPause.invoke(videoData)
    }

    open fun startPlayback() {
        // Broadcasts a Marker to preference observers; this class's own update ignores Marker
        // values and reacts only to BooleanValue.
        VideoPreferences.getInstance().markChanged()
        VideoPreferences.getInstance().notifyObservers(VideoPreferences.Marker())

        videoData?.isPlaying = true

        exoPlayerHelper?.start()
        onSeekComplete()
        onPrepared()
        onResume2()
        actionPlay.invoke(videoData)
    }

    override fun onStopped() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    /**
     * Falls back only for autoplaying players whose error cause is a decoder initialisation
     * failure; returns true even when no valid view container exists, so onError then does nothing
     * more.
     */
    open fun tryDecoderFallback(e: ExoPlaybackException?): Boolean {
        val shouldFallback = (exoPlayerHelper?.autoPlay == true &&
                e?.cause is MediaCodecRenderer.DecoderInitializationException)
        if (shouldFallback) {
            val viewContainer = this.videoHost?.takeIf { ViewValidator.isValid(it) }
            if (viewContainer != null) {
                exoPlayerHelper?.let {
                    val builder = ExoVideoPlayer.Builder()
                    builder.playbackContainer = viewContainer
                    // The replacement always uses the snippet config, even when the failing player
                    // was fullscreen.
                    builder.uri = Uri.parse(videoData?.url)
                    builder.videoConfig = videoData?.snippetVideoConfig
                    var player: ExoVideoPlayer? = null
                    val host = builder.playbackContainer
                    if (host != null) {
                        // Reuse the factory registered for the default key, or create one
                        val manager = VideoPlayerManager.getInstance(host.getView().context)
                        val key = manager.getDefaultKey()
                        var factory = manager.factories[key]
                        if (factory == null) {
                            factory = DefaultPlayerFactory(manager, key)
                            manager.factories[key] = factory
                        }
                        // The new player starts with autoplay off; bindVideo then pauses and
                        // releases the old helper before adopting it.
                        player = ExoVideoPlayer(host, builder.uri, null, factory, null)
                        player.videoConfig = builder.videoConfig
                        player.autoPlay = false // Never autoplay when falling back
                    }
                    if (player != null) {
                        bindVideo(player)
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Listeners are detached before the player is stopped and returned to the pool, then the
     * wrapper state is cleared so nothing still points at the pooled player.
     */
    open fun releasePlayer() {
        unregisterNetworkListener()
        onBuffering()
        exoPlayerHelper?.let { helper ->
            helper.handler.removeCallbacksAndMessages(null)
            helper.container = null
            helper.playerWrapper.setPlayerView(null)
            val wrapper = helper.playerWrapper
            val stateListener = helper.stateListener
            val dispatcher = wrapper.eventDispatcher
            if (dispatcher.listeners.contains(stateListener)) {
                dispatcher.listeners.remove(stateListener)
            }
            val playerListener = wrapper.playerListener
            if (playerListener != null) {
                val listeners = wrapper.eventDispatcher
                if (listeners.listeners.contains(playerListener)) {
                    listeners.listeners.remove(playerListener)
                }
                wrapper.playerListener = null
            }
            wrapper.setPlayerView(null)
            val player = wrapper.player
            if (player != null) {
                // stop(true) resets the player before it goes back to the pool keyed by its
                // factory.
                player.stop(true)
                if (wrapper.listenersApplied) {
                    player.removeListener(wrapper.eventDispatcher)
                    wrapper.listenersApplied = false
                }
                val context = wrapper.factory.getContext()
                PlaybackUtils.checkNotNull(context, "ExoCreator has no Context")
                val registry = PlayerRegistry.getInstance(context)
                // The player is handed back to the pool rather than released, so another wrapper
                // can reuse it.
                registry.poolFor(wrapper.factory).release(player)
            }
            wrapper.player = null
            wrapper.mediaSource = null
            wrapper.savedState = null
            // With mediaSource null and prepared false, the next load has to prepare the source
            // again.
            wrapper.prepared = false
        }
        // onStopped runs after the helper is cleared and removes this VM from the VideoPreferences
        // observers.
        exoPlayerHelper = null
        onStopped()
    }

    /**
     * Unregistering errors are logged, and the callback field is cleared either way.
     */
    open fun unregisterNetworkListener() {
        networkCallback?.let { callback ->
            try {
                getConnectivityManager()?.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                SharedResources.cachedModel?.logError(e)
            }
            networkCallback = null
        }
    }


    /**
     * Hides the error state, forces a fresh media source by nulling the wrapper's source before
     * reloading with the saved playback info, then restarts playback.
     */
    open fun replay() {
        errorVisibility = View.GONE
        notifyChange()
        exoPlayerHelper?.let {
            it.playerWrapper.mediaSource = null
            it.load(it.playbackInfo, it.prepareSource)
        }
        startPlayback()
    }

    open fun setOverlayVisible(visible: Boolean) {
        overlayVisibility = if (visible) View.GONE else View.VISIBLE
        notifyPropertyChanged(42)
        notifyPropertyChanged(38)
    }

    /**
     * Clears the item's previous session and resets overlay and progress before the binding
     * refreshes.
     */
    override fun setItem(item: BaseVideoData?) {
        videoData = item
        item?.clearVideoSession()
        setOverlayVisible(false)
        onLoadingChanged(false)
        notifyChange()
    }


    /**
     * Tracks autoplay at most once per data item, using the flag stored on the data.
     */
    open fun markAutoPlayTracked() {
        if (videoData?.isAutoPlayTracked == false) {
            videoData?.isAutoPlayTracked = true
            VideoTrackingHost.PlaybackTracker.trackPlayback(this, true, true)
        }
    }

    /**
     * Controls sound rather than layout: true sets volume 1 and requests transient audio focus;
     * false mutes and abandons focus. bindVideo and update pass the sound preference here.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            // Unmute on setting full screen
            exoPlayerHelper?.run {
                setVolume(1f)
                audioFocusListener?.run {
                    audioManager.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
            }
        } else {
            exoPlayerHelper?.run {
                setVolume(0f)
                audioFocusListener?.run {
                    audioManager.abandonAudioFocus(this)
                }
            }
        }
    }

    open fun reportPlaybackError(e: ExoPlaybackException?) {
        // With a listener the error goes only to it; the elvis branch runs only when errorListener
        // is null. With no video data the method returns at once.
        errorListener?.invoke(videoData ?: return)
            ?: run {
                videoData?.run {
                    val url = url
                    // Truncates to 99 characters when the URL is 100 or longer, e.g. 150
                    // characters keeps the first 99 and 80 keeps all 80.
                    val shortUrl = url?.substring(0, if (url.length >= 100) 99 else url.length)
                    if (e != null) {
                        // Logs the typed inner exception for source, renderer and unexpected
                        // errors, and the whole exception for other types.
                        when (e.type) {
                            ExoPlaybackException.TYPE_SOURCE -> {
                                e.sourceException?.run { SharedResources.cachedModel?.logError(this) }
                            }

                            ExoPlaybackException.TYPE_RENDERER -> {
                                e.rendererException?.run { SharedResources.cachedModel?.logError(this) }
                            }

                            ExoPlaybackException.TYPE_UNEXPECTED -> {
                                e.unexpectedException?.run { SharedResources.cachedModel?.logError(this) }
                            }

                            else -> {
                                SharedResources.cachedModel?.logError(e)
                            }
                        }
                    }
                    val tags = listOf(shortUrl.orEmpty(), e?.message.orEmpty(), "fullscreen")
                    SharedResources.cachedModel?.setTags("VideoPlayerError", tags)
                }
            }
    }

    /**
     * Read-modify-write of the "video_seen" JSON map, setting this id to true; "completed" is
     * tracked even when there is no id.
     */
    override fun onSeekProcessed() {
        val id = videoData?.id
        if (id != null) {
            var json = PreferenceStore.getString("video_seen", "")
            val map = JsonHelper.fromJsonMap(json ?: "")
            map[id] = true
            json = JsonHelper.toJson(map)
            PreferenceStore.putString("video_seen", json)
        }
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(videoData?.baseTrackingData, "completed")
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        resolution = "${width}_${height}"
    }

    /**
     * The first frame hides the overlay and thumbnail through the inverted mapping and stops the
     * progress indicator.
     */
    override fun onRenderedFirstFrame() {
        setOverlayVisible(true)
        onLoadingChanged(false)
    }

    /**
     * Shows the error view and retry button, then reports the error.
     */
    override fun onPlayerError(e: ExoPlaybackException?) {
        errorVisibility = View.VISIBLE
        notifyPropertyChanged(13)
        reportPlaybackError(e)
    }

    override fun showLoading() {
        VideoPreferences.getInstance().addObserver(this)
    }

    override fun hideLoading() {
        releasePlayer()
    }

    override fun handlePlayerError(e: ExoPlaybackException?): Boolean {
        return tryDecoderFallback(e)
    }

    override fun onPlaybackEnded(playbackState: Int) {
        if (playbackState == 0) {
            onSeekProcessed()
        }
    }

    /**
     * Pauses the current player, keeps its playback info so the new player resumes there, releases
     * it and adopts the new one. A null container leaves the new player set but not loaded.
     */
    override fun bindVideo(player: ExoVideoPlayer) {
        onVideoEnded()
        // Despite its name, this holds the old player's saved PlaybackInfo; a fresh PlaybackInfo
        // is used when there is none.
        val autoPlay = exoPlayerHelper?.playbackInfo
        hideLoading()
        val info = autoPlay ?: PlaybackInfo()
        exoPlayerHelper = player
        val container = this.container ?: return
        player.apply {
            showLoading()
            this.container = container
            load(info, true)
            // Sound follows the preference: muted unless sound is enabled.
            setFullscreen(fullscreen = VideoPreferences.isSoundEnabled())
            // Starts only when the host view is attached; otherwise the player stays loaded and
            // paused.
            if (videoHost?.isAttached() == true) {
                SharedResources.cachedModel?.trackAction("Recovered and starts playing")
                start()
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        progressVisibility = if (isLoading) View.VISIBLE else View.GONE
        notifyPropertyChanged(13)
    }

    override fun getStatusFlow(): Unit? {
        return exoPlayerHelper?.attach(this)
    }

    /**
     * Reacts only to BooleanValue notifications from the VideoPreferences singleton, applying them
     * as the sound state.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o == VideoPreferences.getInstance() && arg is VideoPreferences.BooleanValue) {
            setFullscreen(arg.enabled)
        }
    }

    /**
     * The decoder fallback gets the first chance; only unhandled errors reach the branches below.
     */
    override fun onError(error: ExoPlaybackException?) {
        if (!handlePlayerError(error)) {
            // Looks two causes deep for an UnknownHostException to tell a missing network apart
            // from other failures.
            val errorWithCause: Throwable? = error?.cause?.cause
            when (errorWithCause) {
                is UnknownHostException -> {
                    SharedResources.cachedModel?.trackAction("Into Network Error")
                    onBuffering()
                    // Drops any earlier callback so only one ViewNetworkCallback stays registered,
                    // then waits for an internet-capable network with the progress indicator
                    // shown.
                    unregisterNetworkListener()
                    val callback = ViewNetworkCallback(this)
                    networkCallback = callback
                    getConnectivityManager()?.registerNetworkCallback(
                        NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build(), callback
                    )
                    onLoadingChanged(true)
                }

                else -> {
                    // Any other error shows the progress indicator and then the error state
                    // through onPlayerError.
                    onLoadingChanged(true)
                    onPlayerError(error)
                }

            }
        }
    }

    /**
     * Callbacks this base class ignores; subclasses override the ones they need.
     */
    override fun onCues(cues: TextInputField) {}
    override fun onLoadingChanged2(p0: Boolean) {}
    override fun onPrepared() {}
    override fun onMetadata(p0: Metadata) {}
    override fun onBuffering() {}
    /**
     * Each subclass supplies the aspect ratio for its layout.
     */
    abstract fun getAspectRatio(): Float
    override fun onIdle() {}
    override fun onTimelineChanged(p0: Timeline, manifest: Any?, reason: Int) {}
    override fun onRepeatModeChanged(p0: Int) {}
    override fun onVideoAttached() {}
    override fun onTextCues(cues: MutableList<CueItem>) {}
    override fun onIsPlayingChanged2(p0: Boolean) {}
    override fun onTracksChanged(
        p0: TrackGroupArray,
        p1: TrackSelectionArray
    ) {}
    override fun onSeekComplete() {}
    override fun onResume2() {}
    override fun onIsPlayingChanged(p0: Boolean) {}
}
