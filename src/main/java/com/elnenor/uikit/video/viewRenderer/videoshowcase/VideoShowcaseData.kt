/*
 * Gives the showcase video model its own type; it adds nothing to VideoSelectiveControlsType1Data.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

import com.elnenor.uikit.video.data.VideoSelectiveControlsType1Data

class VideoShowcaseData : VideoSelectiveControlsType1Data()
