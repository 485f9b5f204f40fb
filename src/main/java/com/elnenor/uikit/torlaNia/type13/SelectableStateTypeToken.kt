package com.elnenor.uikit.torlaNia.type13

import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import nm.a_2

// Captures the generic type SelectableStateData<CornerRadiusBackgroundStrokeData> for reflection
class SelectableStateTypeToken : a_2<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
