package com.elnenor.fitsosports.bookings.age

import com.elnenor.fitsosports.cartPage.HeaderData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Every part is nullable, so a sheet may arrive without any of them and each must be checked.
 */
data class AgeBottomSheetData(
    @a_2
    @c_2("header")
    val header: HeaderData?,
    @a_2
    @c_2("title")
    val title: TextData?,
    @a_2
    @c_2("age_field")
    val ageField: CustomEditInputTextData?,
    @a_2
    @c_2("footer")
    val footer: SnippetResponseData?,
    ) : Serializable
