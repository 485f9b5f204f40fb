/*
 * Marks a type usable as a ViewPagerData item, adding no members.
 */
package com.elnenor.uikit.data.pager

import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData

interface ViewPagerItem : UniversalRvData, SnippetMarker
