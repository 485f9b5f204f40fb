package com.elnenor.fitsosports.academy.baseClasses

import java.io.Serializable
import km.a_2
import km.b_2
import km.c_2

@b_2(APJsonDeserialiser::class)
data class APSectionJsonImpl(@a_2
                             @c_2(TYPE)
                             val type: String ? = null,
                             val data: Any? = null): Serializable {
    companion object {
        /**
         * TYPE is the key holding the section type; the other constants are both type values and
         * payload keys.
         */
        const val TYPE = "type"
        const val START_DATE = "start_date"
        const val PERSONAL_INFO = "personal_info"
        const val CENTER_TIME = "center_time"
        const val RECOMMENDED_PLAN = "recommended_plan"
    }
}
