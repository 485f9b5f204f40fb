/*
 * Captures the full generic type SelectableStateData<CornerRadiusBackgroundStrokeData> as a Gson
 * runtime Type that type erasure would otherwise lose.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type41

import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.google.gson.reflect.TypeToken

class TemplateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
