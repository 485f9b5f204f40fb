/*
 * Generic contract for pushing one data value of type U into a receiver.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

interface DataBinder<U> {
    fun bind(data: U)
}
