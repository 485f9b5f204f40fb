/*
 * Callback for a tap on a collapsible button, with its renderer data or null.
 */
package rvbinding

import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData

interface CollapsibleItemClickListener {
    fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
}
