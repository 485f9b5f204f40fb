/*
 * Inflates the add-members layout into a ConstraintLayout and exposes its list and small footer
 * button, hiding both header layouts and the snippet footer so only those remain visible.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2

class AddMembersView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyle) {

    val recyclerView: RecyclerView

    val footerButton: ZButton

    init {
        // Inflation attaches the layout to this view, so the lookups below search its inflated
        // children.
        View.inflate(ctx, R.layout.layout_add_members, this)
        recyclerView = findViewById(R.id.rcv_add_members)
        // The exposed button is footer_small, not the ZFooterSnippetType2 footer that init hides.
        footerButton = findViewById(R.id.footer_small)
        findViewById<View>(R.id.header_layout_bottom_sheet).visibility = View.GONE
        findViewById<View>(R.id.header_layout_full_screen).visibility = View.GONE
        findViewById<com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2>(R.id.footer).visibility = View.GONE
    }
}
