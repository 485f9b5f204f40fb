/*
 * Callback that a FitProfileArtifactView invokes with its bound data when the row is tapped.
 */
package com.elnenor.fitsosports.profile

interface FitProfileClickHandler {
    fun handleFitProfileClick(data: FitProfileArtifactData)
}
