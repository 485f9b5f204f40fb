package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.uikit.data.SectionItems
import nm.a_2

/**
 * A separate SectionItems class so this section is its own distinct type.
 */
class SectionItemsTypeOne: a_2<SectionItems>()
