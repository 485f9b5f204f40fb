/*
 * Carries the inputs for one cart progress countdown: the progress range and its length, the
 * title, the optional cancel button, the gradient colors, and the callbacks for finish and cancel.
 */
package com.elnenor.fitsosports.cartPage.anim

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData

class DineActionAnimationData(
    val maxProgress: Int,
    val progress: Int,
    val duration: Long,
    val title: ZTextData,
    val buttonData: ButtonData?,
    val progressStartColor: ColorData,
    val progressEndColor: ColorData,
    val animFinishLambda: () -> Unit,
    val animCancelLambda: () -> Unit
)
