/*
 * Captures the full generic type SelectableStateData<CornerRadiusBackgroundStrokeData> as a Gson
 * TypeToken so it survives to runtime.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.typeX

import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.google.gson.reflect.TypeToken

class TemplateClassType: TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
