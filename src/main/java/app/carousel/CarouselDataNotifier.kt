/*
 * Pairs optional toggle button data with an integer position.
 */
package app.carousel

import com.elnenor.uikit.data.button.ToggleButtonData

data class CarouselDataNotifier(
    val data: ToggleButtonData? = null,
    val position: Int,
)
