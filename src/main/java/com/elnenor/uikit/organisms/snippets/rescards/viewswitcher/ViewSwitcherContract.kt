/*
 * Combines animation hosting, animation communication and data binding into one contract.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import com.elnenor.uikit.molecules.AnimCommunicator

interface ViewSwitcherContract<T,U> : ViewSwitcherAnimHost<T>, AnimCommunicator<T>, DataBinder<U>
