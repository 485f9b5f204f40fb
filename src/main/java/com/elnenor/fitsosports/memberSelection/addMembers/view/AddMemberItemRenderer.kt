/*
 * Renders each ZCustomEditInputTextData item of the list as a full-width ZCustomEditInputText
 * built in code rather than inflated. Each bind hands the view the form's interaction and then the
 * item, so a recycled view takes on the new item's data with the same listener.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.form.ui.CustomEditInteraction
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import tellatec.BaseHorizontalRenderer

/** One input of the add-member form; edits go to the form's interaction. */
class AddMemberItemRenderer(
    private val interaction: CustomEditInteraction?
) : BaseHorizontalRenderer<ZCustomEditInputTextData, RecyclerView.ViewHolder>(ZCustomEditInputTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZCustomEditInputText(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bindItem(item: ZCustomEditInputTextData, holder: RecyclerView.ViewHolder?) {
        super.bindItem(item, holder)
        (holder?.itemView as? ZCustomEditInputText)?.apply {
            // The interaction is set before setData and may be null, in which case the view is
            // given null.
            interaction = this@AddMemberItemRenderer.interaction
            setData(item)
        }
    }
}
