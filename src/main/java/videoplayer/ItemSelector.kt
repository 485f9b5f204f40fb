/*
 * Chooses items from a container's candidates; the result may hold nulls.
 */
package videoplayer

import com.elnenor.uikit.video.toro.widget.Container

interface ItemSelector {
    fun select(container: Container, items: List<ViewContainer>): Collection<ViewContainer?>
}
