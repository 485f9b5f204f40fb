package com.elnenor.uikit.torlaNia.type13

import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.google.gson.reflect.TypeToken

// Captures the generic type SelectableStateData<CornerRadiusBackgroundStrokeData> for reflection
class SelectableStateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
