/*
 * Sets the list's top padding to the collapsed header container's measured height, so list rows
 * start below that header.
 */
package com.elnenor.fitsosports.membership

import kotlinx.android.synthetic.main.layout_membership_home.*

internal class MembershipHeaderPaddingAction(private val fragment: MembershipHomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.recyclerView.setPadding(0,
            fragment.collapsed_state_container.height,
            0, 0)
    }
}
