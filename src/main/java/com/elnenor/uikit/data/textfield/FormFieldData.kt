/*
 * Base for form field payloads whose id the deserializer can overwrite.
 */
package com.elnenor.uikit.data.textfield

import com.elnenor.uikit.utils.rv.data.UniversalRvData

interface FormFieldData : UniversalRvData {

    var id: String?
}
