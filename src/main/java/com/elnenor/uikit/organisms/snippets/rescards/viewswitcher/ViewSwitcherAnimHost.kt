/*
 * Contract for an animation host over items of type T: it takes progress values and animation
 * containers, and it exposes a view renderer and a text-listener controller.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import com.elnenor.uikit.molecules.AnimCommunicator
import com.elnenor.uikit.molecules.TextListener
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions

interface ViewSwitcherAnimHost<T> : AnimCommunicator<T> {
    fun setAnimProgress(progress: Float)
    fun animate(container: ViewSwitcherAnimContainer<T>)
    val viewRenderer: ViewHolderActions
    val animController: TextListener
}
