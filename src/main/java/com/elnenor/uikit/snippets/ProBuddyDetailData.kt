/*
 * Gson-mapped row model with three optional texts under the keys title, subtitle and subtitle1;
 * ProBuddyDetailSnippet hides each view whose text is null.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProBuddyDetailData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData?
) : UniversalRvData
