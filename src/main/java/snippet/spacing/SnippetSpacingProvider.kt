/*
 * Answers per-position layout questions for a list decorator by looking at the items the adapter
 * holds. Spacing is picked from the type of the item at a position paired with the type of the
 * item after it. The separator and divider answers look only at the position or its own item. Each
 * method returns null for every case it does not handle.
 */
package snippet.spacing

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

class SnippetSpacingProvider(
    val adapter: UniversalAdapter
) : RvItemDecorator {
    /**
     * Despite the name, nextItem is the item at position itself. Only an
     * FImageTextSnippetDataType10 gives false; any other item gives null.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val nextItem = adapter.getItemOrNull(position)
        return if (nextItem is FImageTextSnippetDataType10) false else null
    }

    /**
     * Only the first row reports a divider above; every other position gives null.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        return if (position == 0) {
            true
        } else null
    }
    /**
     * Checks run top to bottom and the first match wins. For example, a Type30 item followed by a
     * Type10 item gets size_24, and a TitleRvData followed by a Type30 gets size18. A pair that is
     * not listed gives null.
     */
    override fun getItemSpacing(position: Int): Int? {
        val item = adapter.getItemOrNull(position)
        val nextItem = adapter.getItemOrNull(position + 1)

        return when {
            // The last position always gets size_20, whatever its type, because this check comes
            // before every pair rule.
            position == adapter.getItemCount() - 1 -> {
                AppResources.getDimensionPixelSize(R.dimen.size_20)
            }

            item is ImageTextSnippetDataType30 && nextItem is FImageTextSnippetDataType10 -> {
                AppResources.getDimensionPixelSize(R.dimen.size_24)
            }

            item is FImageTextSnippetDataType10 && (nextItem is TitleRvData || nextItem is SectionHeaderVR.Data) -> {
                AppResources.getDimensionPixelSize(R.dimen.size_24)
            }

            item is SectionHeaderVR.Data && nextItem is TitleRvData -> {
                AppResources.getDimensionPixelSize(R.dimen.size_28)
            }

            item is SnippetConfigSeparatorType && nextItem is TitleRvData -> {
                AppResources.getDimensionPixelSize(R.dimen.size_20)
            }

            item is TitleRvData && nextItem is ImageTextSnippetDataType30 -> {
                AppResources.getDimensionPixelSize(R.dimen.size18)
            }

            item is SnippetConfigSeparatorType && nextItem is SectionHeaderVR.Data -> {
                AppResources.getDimensionPixelSize(R.dimen.size_20)
            }

            else -> null
        }
    }

    /**
     * This provider never sets a divider below or any top or bottom padding.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        return null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }
}
