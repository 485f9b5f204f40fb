/*
 * Supplies optional right info title text for card data.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.text.TextData

interface RightInfoTitleProvider {

    val rightInfoTitle: TextData?

}
