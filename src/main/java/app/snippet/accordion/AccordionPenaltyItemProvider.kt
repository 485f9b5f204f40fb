/*
 * Lets a span-configured grid layout manager look up accordion penalty items by position through
 * the snippet's penalty adapter.
 */
package app.snippet.accordion

import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetType1
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class AccordionPenaltyItemProvider(
    val snippet: FAccordionSnippetType1,
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    /**
     * Returns null for positions outside the adapter rather than throwing.
     */
    override fun getItemAt(position: Int): Any? {
        return snippet.penaltyAdapter.getItemOrNull(position)
    }
}
