/*
 * StateData that adds an age from JSON key age; other code can only read it.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgeData : StateData() {
    @Expose
    @SerializedName("age")
    var age: Int? = null
        private set
}
