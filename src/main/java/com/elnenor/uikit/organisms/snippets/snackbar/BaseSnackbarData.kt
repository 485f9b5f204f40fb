/*
 * Holds the fields shared by snackbar snippets, which Gson fills from the JSON keys named in each
 * @SerializedName. The title and background colour are also reachable through the title and
 * background-colour interfaces it implements, so shared helpers can read them without knowing the
 * concrete snackbar type.
 */
package com.elnenor.uikit.organisms.snippets.snackbar

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseSnackbarData : BaseTrackingData(), TitleInterface, BackgroundColorProvider, UniversalRvData {
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null

    /**
     * SnackbarSnippetType1 resolves this colour in setData and falls back to sushi_blue_050 when
     * it is missing.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
}
