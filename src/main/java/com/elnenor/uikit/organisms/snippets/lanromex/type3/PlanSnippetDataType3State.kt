/*
 * Lists the two states of a plan snippet, written in JSON as lowercase names.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type3

import com.google.gson.annotations.SerializedName

enum class PlanSnippetDataType3State{
   @SerializedName("selected")
   SELECTED,
   @SerializedName("unselected")
   UNSELECTED
}
