/*
 * Answers per-position layout questions for a snippet list held in a UniversalAdapter, based on
 * the runtime type of the item at a position and of the item after it. hasDividerBelow and
 * getItemSpacing walk separate chains of type pairs that cover many of the same pairs, and both
 * give a fixed answer to the last position before any type rule. Each when takes its first
 * matching branch, so a rule that tests only one type hides every later pair rule starting with
 * that type. Padding is never supplied, and unmatched cases return null.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.imagetext.type26.TextSnippetType8Data
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.models.BottomImageSubtitleRendererData
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources.getDimensionPixelOffset as dimen
import com.elnenor.uikit.utils.AppResources.getDimensionPixelSize as dimenPixelSize
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The adapter's items are read again on every call, so answers follow the adapter's current list
 * and nothing is cached here.
 */
class SnippetItemDecorRules(val adapter: UniversalAdapter) : RvItemDecorator {
    /**
     * Only position 0 can return true. Every other position returns false, and this method never
     * returns null.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position)
        return when {
            // This is tested before the broader position-0 rule, so a Type18 first item gets false
            // instead of true.
            position == 0 && currentItem is FImageTextSnippetDataType18 -> {
                false
            }
            // An empty adapter reads a null item here, and null passes the !is check, so the
            // result is still true.
            position == 0 && currentItem !is BottomImageSubtitleRendererData -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns true for the listed pairs and null otherwise. It never returns false.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val currentItem = adapter.items.getOrNull(position)
        val nextItem = if (position < adapter.itemCount - 1) adapter.items.getOrNull(position + 1) else null
        return when {
            // The final item always gets a divider below, whatever its type, because this is
            // tested before every type rule.
            adapter.itemCount == position + 1 -> {
                true
            }
            currentItem is BottomImageSubtitleRendererData && nextItem is TextSnippetType8Data -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is TextSnippetType8Data -> {
                true
            }

            currentItem is TextSnippetType8Data && nextItem is SnippetConfigSeparatorType -> {
                true
            }
            currentItem is ImageTextSnippetDataType30 && nextItem is ImageTextSnippetDataType30 -> {
                true
            }
            currentItem is ImageTextSnippetDataType30 && nextItem is SnippetConfigSeparatorType -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is V2ImageTextSnippetDataType10 -> {
                true
            }
            currentItem is V2ImageTextSnippetDataType10 && nextItem is SectionHeaderVR.Data -> {
                true
            }
            currentItem is SectionHeaderVR.Data && nextItem is ImageTextSnippetDataType33 -> {
                true
            }
            currentItem is ImageTextSnippetDataType33 && nextItem is ImageTextSnippetDataType33 -> {
                true
            }
            currentItem is ImageTextSnippetDataType33 && nextItem is SectionHeaderVR.Data -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is SectionHeaderVR.Data -> {
                true
            }
            currentItem is SectionHeaderVR.Data && nextItem is V2RestaurantCardDataType3 -> {
                true
            }
            currentItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 -> {
                true
            }
            currentItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 -> {
                true
            }
            // From here on, any remaining TextSnippetType8Data gets true whatever follows it. A
            // new pair rule that starts with this type must go above this branch.
            currentItem is TextSnippetType8Data -> {
                true
            }
            // The same holds for ImageTextSnippetDataType32: it gets true whatever follows it.
            currentItem is ImageTextSnippetDataType32 -> {
                true
            }
            currentItem is SectionHeaderVR.Data && nextItem is ImageTextSnippetDataType28 -> {
                true
            }
            currentItem is ImageTextSnippetDataType28 && nextItem is ImageTextSnippetDataType28 -> {
                true
            }
            currentItem is ImageTextSnippetDataType28 && nextItem is SectionHeaderVR.Data -> {
                true
            }
            currentItem is SectionHeaderVR.Data && nextItem is V2RestaurantCardDataType3 -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is ImageTextSnippetDataType32 -> {
                true
            }
            currentItem is SectionHeaderVR.Data && nextItem is ImageTextSnippetDataType30 -> {
                true
            }
            //TextSnippetType8Data
            currentItem is SnippetConfigSeparatorType && nextItem is TextSnippetType8Data -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is V2ImageTextSnippetDataType10 -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is SectionHeaderVR.Data -> {
                true
            }
            // Any BottomImageSubtitleRendererData gets a divider below, not only one that comes
            // before a TextSnippetType8Data.
            currentItem is BottomImageSubtitleRendererData -> {
                true
            }
            currentItem is SectionHeaderVR.Data && nextItem is ZTabSnippetType2PillsData -> {
                true
            }
            // This is a type check, so any subtype of ZResCardBaseData after the pills item
            // matches too.
            currentItem is ZTabSnippetType2PillsData && nextItem is ZResCardBaseData -> {
                true
            }
            currentItem is SnippetConfigSeparatorType && nextItem is ZAccordionSnippetDataType3 -> {
                true
            }
            currentItem is ZAccordionSnippetDataType3 && nextItem is SnippetConfigSeparatorType -> {
                true
            }
            currentItem is ZAccordionSnippetDataType3 && nextItem is ImageTextSnippetDataType30 -> {
                true
            }
            currentItem is ZAccordionSnippetDataType3 && nextItem is V2ImageTextSnippetDataType36 -> {
                true
            }
            // Matches a horizontal list whose first entry is FImageTextSnippetDataType7 when a
            // separator follows. If horizontalListItems is null or empty, getOrNull(0) gives null
            // and the rule is skipped.
            currentItem is BaseHorizontalData && currentItem.horizontalListItems?.getOrNull(0) is FImageTextSnippetDataType7
                && nextItem is SnippetConfigSeparatorType -> {
                true
            }
            // Matches the reverse order: a separator followed by such a horizontal list.
            nextItem is BaseHorizontalData && nextItem.horizontalListItems?.getOrNull(0) is FImageTextSnippetDataType7
                && currentItem is SnippetConfigSeparatorType -> {
                true
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only the LINE separator value reports true. Type18 and V2 Type10 get an explicit false, and
     * other separator values and unlisted types give null.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val item = adapter.items.getOrNull(position)
        return when {
            item is SnippetConfigSeparatorType && item == SnippetConfigSeparatorType.LINE -> true
            item is FImageTextSnippetDataType18 -> false
            item is V2ImageTextSnippetDataType10 -> false
            else -> null
        }
    }

    /**
     * Picks a pixel gap after an item from a chain of type pairs and returns null when nothing
     * matches. Where pairs overlap, the order of branches decides which gap is used.
     */
    override fun getItemSpacing(position: Int): Int? {
        val item = adapter.items.getOrNull(position)
        val nextElement = adapter.getItemOrNull(position + 1)

        return when {
            // The last item always gets size_150, ahead of every type rule, so nextElement is
            // never examined at that position.
            adapter.itemCount == position + 1 -> {
                dimen(R.dimen.size_150)
            }
            // This gives size18 and must stay before the catch-all for
            // BottomImageSubtitleRendererData further down, which returns 0.
            item is BottomImageSubtitleRendererData && nextElement is TextSnippetType8Data -> {
                dimen(R.dimen.size18)
            }
            // A separator and a TextSnippetType8Data get dimen_12 between them in either order.
            item is SnippetConfigSeparatorType && nextElement is TextSnippetType8Data -> {
                dimen(R.dimen.dimen_12)
            }
            item is TextSnippetType8Data && nextElement is SnippetConfigSeparatorType -> {
                dimen(R.dimen.dimen_12)
            }
            item is SnippetConfigSeparatorType && nextElement is ImageTextSnippetDataType30 -> {
                dimen(R.dimen.size18)
            }
            item is ImageTextSnippetDataType30 && nextElement is ImageTextSnippetDataType30 -> {
                dimen(R.dimen.dimen_10)
            }
            // This pair has no matching rule in hasDividerBelow, so it gets base spacing but no
            // divider answer.
            item is ImageTextSnippetDataType30 && nextElement is ZCollapsibleButtonRendererData -> {
                dimen(R.dimen.sushi_spacing_base)
            }
            item is SnippetConfigSeparatorType && nextElement is V2ImageTextSnippetDataType10 -> {
                dimen(R.dimen.size_24)
            }
            item is V2ImageTextSnippetDataType10 && nextElement is SectionHeaderVR.Data -> {
                dimen(R.dimen.sushi_spacing_extra)
            }
            item is SectionHeaderVR.Data && nextElement is ImageTextSnippetDataType33 -> {
                dimen(R.dimen.size18)
            }
            item is ImageTextSnippetDataType33 && nextElement is ImageTextSnippetDataType33 -> {
                dimen(R.dimen.sushi_spacing_extra)
            }
            item is ImageTextSnippetDataType33 && nextElement is SectionHeaderVR.Data -> {
                // The dimension id is given as a numeric literal, not an R.dimen name. The next
                // pair uses the same literal.
                dimen(2131166845)
            }
            item is SnippetConfigSeparatorType && nextElement is SectionHeaderVR.Data -> {
                dimen(2131166845)
            }
            item is SectionHeaderVR.Data && nextElement is V2RestaurantCardDataType3 -> {
                dimen(R.dimen.dimen_18)
            }
            item is V2RestaurantCardDataType3 && nextElement is V2RestaurantCardDataType3 -> {
                dimen(R.dimen.size_20)
            }
            item is V2RestaurantCardDataType3 && nextElement is V2RestaurantCardDataType3 -> {
                dimen(R.dimen.size_24)
            }
            // Any TextSnippetType8Data not caught by an earlier pair gets dimen_12 whatever
            // follows it.
            item is TextSnippetType8Data -> {
                dimen(R.dimen.dimen_12)
            }
            item is ImageTextSnippetDataType32 && nextElement is ImageTextSnippetDataType32 -> {
                dimen(R.dimen.sushi_spacing_macro)
            }
            item is ImageTextSnippetDataType30 && nextElement is ImageTextSnippetDataType30 -> {
                dimen(R.dimen.sushi_spacing_macro)
            }
            item is ImageTextSnippetDataType32 && nextElement is SnippetConfigSeparatorType -> {
                dimen(R.dimen.size_24)
            }
            item is SectionHeaderVR.Data && nextElement is ImageTextSnippetDataType28 -> {
                dimen(R.dimen.size18)
            }
            item is ImageTextSnippetDataType28 && nextElement is ImageTextSnippetDataType28 -> {
                dimen(R.dimen.dimen_17)
            }
            item is ImageTextSnippetDataType28 && nextElement is SectionHeaderVR.Data -> {
                dimen(R.dimen.size_24)
            }
            item is SectionHeaderVR.Data && nextElement is V2RestaurantCardDataType3 -> {
                dimen(R.dimen.size18)
            }
            item is SectionHeaderVR.Data && nextElement is ImageTextSnippetDataType30 -> {
                dimen(R.dimen.size_24)
            }
            item is SnippetConfigSeparatorType && nextElement is V2ImageTextSnippetDataType10 -> {
                dimen(R.dimen.size_24)
            }
            item is SnippetConfigSeparatorType && nextElement is SectionHeaderVR.Data -> {
                dimen(R.dimen.size18)
            }
            // Gives zero, a concrete answer unlike null, for every BottomImageSubtitleRendererData
            // whose successor was not already matched. One followed by a TextSnippetType8Data got
            // size18 above.
            item is BottomImageSubtitleRendererData -> {
                0
            }

            item is SectionHeaderVR.Data && nextElement is ZTabSnippetType2PillsData -> {
                // This rule and two later ones use the pixel-size lookup instead of the offset
                // lookup used elsewhere.
                dimenPixelSize(R.dimen.sushi_spacing_extra)
            }
            item is ZTabSnippetType2PillsData && nextElement is ZResCardBaseData -> {
                dimen(R.dimen.sushi_spacing_extra)
            }
            // The accordion item gets femto spacing next to a separator on either side, and before
            // Type30 or V2 Type36.
            item is SnippetConfigSeparatorType && nextElement is ZAccordionSnippetDataType3 -> {
                dimen(R.dimen.sushi_spacing_femto)
            }
            item is ZAccordionSnippetDataType3 && nextElement is SnippetConfigSeparatorType -> {
                dimen(R.dimen.sushi_spacing_femto)
            }
            item is ZAccordionSnippetDataType3 && nextElement is ImageTextSnippetDataType30 -> {
                dimen(R.dimen.sushi_spacing_femto)
            }
            item is ZAccordionSnippetDataType3 && nextElement is V2ImageTextSnippetDataType36 -> {
                dimen(R.dimen.sushi_spacing_femto)
            }
            // A horizontal list starting with FImageTextSnippetDataType7 gets extra spacing before
            // a separator. The reverse order below gets dimen_18.
            item is BaseHorizontalData &&
                item.horizontalListItems?.getOrNull(0) is FImageTextSnippetDataType7 &&
                nextElement is SnippetConfigSeparatorType -> {
                dimenPixelSize(R.dimen.sushi_spacing_extra)
            }
            nextElement is BaseHorizontalData
                && nextElement.horizontalListItems?.getOrNull(0) is FImageTextSnippetDataType7
                && item is SnippetConfigSeparatorType -> {
                dimenPixelSize(R.dimen.dimen_18)
            }
            else -> null
        }
    }

    /**
     * No bottom or top padding is supplied for any position.
     */
    override fun getBottomPadding(position: Int): Int? = null

    override fun getTopPadding(position: Int): Int? = null
}
