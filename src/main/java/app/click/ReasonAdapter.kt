/*
 * Adapter for a single-choice list of reasons shown as radio buttons. selectedPosition holds the
 * user's pick. Until the user picks, any reason flagged is_selected by the data shows as checked.
 * Each bind attaches a SnippetClickListener built from this adapter, the position and the holder.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReasonRadioBindingBase
import app.callback.ItemClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ReasonModel

class ReasonAdapter(
    val reasons: List<ReasonModel>,
    val callback: ItemClickListener
) : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    /**
     * -1 means no pick yet.
     */
    @JvmField
    var selectedPosition = -1

    class ReasonViewHolder(val binding: ReasonRadioBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = reasons.size

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {

        val radioButton: RadioButton = holder.binding.reasonButton

        // For example, with reasons [A(is_selected=true), B] and selectedPosition -1, A is
        // checked. After selectedPosition becomes 1, only B is checked, because the flag counts
        // only while nothing is picked.
        val isSelected: Boolean =
            if (reasons[position].is_selected == true)
                selectedPosition == -1 || selectedPosition == position
            else
                selectedPosition == position

        radioButton.isChecked = isSelected
        radioButton.text = reasons[position].title?.text

        radioButton.setOnClickListener(
            SnippetClickListener(
                this,
                position,
                holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {

        // attachToParent is false because RecyclerView attaches the row itself.
        val binding: ReasonRadioBindingBase =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_no_show_reason_list,
                parent,
                false
            )

        return ReasonViewHolder(binding)
    }
}
