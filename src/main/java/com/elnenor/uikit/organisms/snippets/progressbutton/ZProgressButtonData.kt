/*
 * Defines the data model that ZProgressButton binds. It also acts as a list item with fixed
 * selection styling. @Keep stops shrinking tools from removing or renaming the class. The
 * overrides report that the item is never selected, has no selected state and no elevation. Its
 * default state is a white, rounded fill with a grey stroke. templateClassType exposes the generic
 * selectable-state type through a Gson TypeToken.
 */
package com.elnenor.uikit.organisms.snippets.progressbutton

import androidx.annotation.Keep
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ui.callbacks.CardVisibility
import ui.callbacks.ElevationProvider

@Keep
class ZProgressButtonData(
    val title: ZTextData,
    val subtitle: ZTextData,
    val buttonData: ButtonData?,
    val progressBarData: ProgressBarData?,
    val subtitle1: ZTextData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override var visibleCards: Float? = 1.2f

    ) : BaseTrackingData(), UniversalRvData,SnippetMarker,
    CardVisibility, SelectableStateData<CornerRadiusBackgroundStrokeData>, ElevationProvider {

    companion object {}

    /**
     * Always false, so only defaultState describes how the card looks.
     */
    override val isSelected: Boolean?
        get() = false
    /**
     * The getter builds a new object on each access and reads its dimensions and colors through
     * AppResources each time.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData
        get() = CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.sushi_spacing_macro),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.size_1),
            AppResources.getColor(R.color.sushi_grey_200)
        )
    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = null
    override val elevation: Float?
        get() = null

    /**
     * A new TypeToken is created on each call.
     */
    override val templateClassType: Type get() {
        return TemplateType().type
    }

    /**
     * Declaring a subclass keeps the generic argument, which would otherwise be lost to type
     * erasure, so the type token can report it.
     */
    class TemplateType : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
}
