/*
 * Callback receiving the ZTitleCheckBoxData of a checkbox whose checked state changed.
 */
package safetyinfo

import com.elnenor.fitsosports.membership.safetyinfo.data.ZTitleCheckBoxData

interface TitleCheckBoxListener {
    fun onCheckBoxCheckedChanged(data: ZTitleCheckBoxData)
}
