/*
 * Builds the radio container's view model from RadioContainerType1Data. Title and subtitle become
 * ZTextData with default sizes 24 and 12. A nested vertical list is built only when the embedded
 * snippet has the matching type. The default and selected background states come from a
 * CornerRadiusBackgroundDataImplWithDefault helper created with this object. Elevation is always
 * null.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1

import app.snippet.pill.PostBackInfo
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundDataImplWithDefault
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.verticallist.VerticalListType1Data
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListType1Data
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import ui.callbacks.ElevationProvider

class ZRadioContainerType1Data(data: RadioContainerType1Data) : SelectableItem, UniversalRvData, SnippetMarker, SelectableStateData<CornerRadiusBackgroundStrokeData>
    , ElevationProvider, PostBackInfo {

    /**
     * A fresh TypeToken subclass is made on each access so the full generic type survives erasure.
     */
    override val templateClassType: Type get() =
        object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type

    override val defaultState: CornerRadiusBackgroundStrokeData? get() =
        cornerRadiusBackgroundDataImplWithDefault.defaultState

    override val selectedState: CornerRadiusBackgroundStrokeData? get() =
        cornerRadiusBackgroundDataImplWithDefault.selectedState

    override fun getCurrentState(data: SelectableStateData<CornerRadiusBackgroundStrokeData>?) = super.getCurrentState(data)

    companion object {
        const val TYPE = "radio_type_1"
    }

    override val type: String
        get() = TYPE

    val title = ZTextData.fromTextData(defaultTextSize = 24, data = data.title)
    val subtitle = ZTextData.fromTextData(defaultTextSize = 12, data = data.subtitle)
    /**
     * Selected if is_selected is true or the check box is disabled. For example, is_selected false
     * with is_checkbox_disabled true gives true, while both null gives false.
     */
    override var isSelected: Boolean? =
        if (data.isSelected == true) true else data.isCheckBoxDisabled == true
    /**
     * Any other snippet type, or a missing snippet, gives null. The view passes that null on to
     * its vertical list.
     */
    val verticalListType1Data: ZVerticalListType1Data? = (data.verticalTitleSubtitle?.snippetData as? VerticalListType1Data)?.let {
        ZVerticalListType1Data(it, null)
    }
    val isCheckBoxDisabled: Boolean = data.isCheckBoxDisabled ?: false

    override val postBackParams: String? =  data.postBackParams

    /**
     * defaultState and selectedState read this field, so they return values only once construction
     * has finished.
     */
    private val cornerRadiusBackgroundDataImplWithDefault: CornerRadiusBackgroundDataImplWithDefault =
        CornerRadiusBackgroundDataImplWithDefault(this)

    override val elevation: Float? get() = null
}
