// Stands in for the outside video-player library (Toro-style player on ExoPlayer): picks which hosted players may play.
package videoplayer

import com.elnenor.uikit.video.toro.widget.Container

interface ItemSelector {
    fun select(container: Container, items: List<ViewContainer>): Collection<ViewContainer?>
}
