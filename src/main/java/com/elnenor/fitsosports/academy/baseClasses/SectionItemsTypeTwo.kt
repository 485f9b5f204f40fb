/*
 * A Gson TypeToken that captures the type SectionItems for deserialization.
 */
package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.uikit.data.SectionItems
import com.google.gson.reflect.TypeToken

class SectionItemsTypeTwo: TypeToken<SectionItems>()
