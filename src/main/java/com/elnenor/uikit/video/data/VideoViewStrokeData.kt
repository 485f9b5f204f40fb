/*
 * Lets video data carry serializable corner-rounding and stroke display flags.
 */
package com.elnenor.uikit.video.data

import java.io.Serializable

interface VideoViewStrokeData : Serializable {
    var makeCornersRounded: Boolean
    var showStroke: Boolean
}
