/*
 * Renders a separator row in a RecyclerView from a SnippetConfigSeparatorType value.
 * createViewHolder inflates the separator layout, and bindItem styles the root LinearLayout and
 * its top and bottom NitroZSeparator views for that type. Holders are recycled, so bindItem first
 * resets both separators' margins to zero and makes the root and top separator visible. It then
 * paints the root background, and only after that does the per-type branch change margins, colour
 * and visibility. A colour resolved from the item's bgColor overrides every per-type default
 * colour.
 */
package com.elnenor.uikit

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.updateMarginsIfChanged
import tellatec.BaseHorizontalRenderer
import tellatec.BaseViewHolder

/**
 * Passes the SnippetConfigSeparatorType class to BaseHorizontalRenderer and uses a plain
 * BaseViewHolder, so every view is looked up by id on each bind.
 */
class SnippetSeparatorRenderer() : BaseHorizontalRenderer<SnippetConfigSeparatorType, BaseViewHolder>(SnippetConfigSeparatorType::class.java) {

    override fun bindItem(data: SnippetConfigSeparatorType, holder: BaseViewHolder?) {
        super.bindItem(data, holder)
        // Reset both separators' margins before the type-specific layout is applied
        holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.updateMarginsIfChanged(start = 0, top = 0, end = 0, bottom = 0)
        holder?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.updateMarginsIfChanged(start = 0, top = 0, end = 0, bottom = 0)
        // The root and top separator are made visible here because an earlier BLANK bind leaves
        // them INVISIBLE on a reused holder.
        val parent = holder?.itemView?.findViewById<LinearLayout>(R.id.separator_root)
        parent?.visibility = View.VISIBLE
        holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.visibility = View.VISIBLE
        parent?.context?.apply {
            parent.setBackgroundColor(
                resolveColor(data.bgColor) ?: when (data) {
                    SnippetConfigSeparatorType.MEDIUM -> ContextCompat.getColor(this, R.color.sushi_grey_100)
                    SnippetConfigSeparatorType.THICK -> ContextCompat.getColor(this, R.color.sushi_grey_100)
                    SnippetConfigSeparatorType.LINE_END_TO_END -> ContextCompat.getColor(this, R.color.sushi_white)
                    SnippetConfigSeparatorType.LINE -> ContextCompat.getColor(this, R.color.sushi_grey_300)
                    else -> ContextCompat.getColor(this, R.color.sushi_white)
                }
            )
        }
        data.bgColor
        // Explicit colour from the data; each type falls back to its own default
        val overrideColor = holder?.itemView?.context?.let { it.resolveColor(data.bgColor) }
        when (data) {
            SnippetConfigSeparatorType.MEDIUM -> {
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.apply {
                    separatorColor = overrideColor ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                    visibility = View.VISIBLE
                }
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    // The cast throws if the parent gives this separator layout params without
                    // margins, and setMargins edits that params object in place. Negative start
                    // and end margins of the base spacing widen the line past the parent's
                    // horizontal bounds by that amount on each side, and the top margin is the
                    // mini spacing.
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0),
                        context?.resources?.getDimension(R.dimen.sushi_spacing_mini)?.toInt() ?: 0,
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0),
                        0
                    )
                    separatorColor = overrideColor ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                }
            }
            SnippetConfigSeparatorType.THICK -> {
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.apply {
                    visibility = View.VISIBLE
                    separatorColor = overrideColor ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                }
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    // Same as MEDIUM except the top margin is the base spacing instead of the mini
                    // one, leaving more room above the line.
                    layoutParams.setMargins(
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0),
                        context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0,
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0),
                        0
                    )
                    separatorColor = overrideColor ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                }
            }
            SnippetConfigSeparatorType.LINE -> {
                // GONE rather than INVISIBLE, so the unused bottom separator takes no space and
                // the top separator alone draws the line, with grey_300 as its default colour.
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.GONE
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    applyMargins(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                    separatorColor = overrideColor ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                }
            }
            SnippetConfigSeparatorType.LINE_END_TO_END -> {
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.GONE
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    // Unlike LINE, both arguments are 0 rather than the base spacing dimension.
                    applyMargins(0, 0)
                    separatorColor = overrideColor ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                }
            }
            SnippetConfigSeparatorType.BLANK -> {
                // INVISIBLE keeps the root and both separators taking up space while drawing
                // nothing, and the top separator gets the same margins as in THICK.
                holder?.itemView?.findViewById<LinearLayout>(R.id.separator_root)?.visibility = View.INVISIBLE
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.bottom_separator)?.visibility = View.INVISIBLE
                holder?.itemView?.findViewById<NitroZSeparator>(R.id.top_separator)?.apply {
                    visibility = View.INVISIBLE
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0),
                        context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0,
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)?.toInt() ?: 0),
                        0
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * attachToRoot is false, so RecyclerView adds the row itself, and the parent is passed only so
     * the root gets matching layout params.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_snippet_separator, parent, false)
        return BaseViewHolder(root)
    }
}
