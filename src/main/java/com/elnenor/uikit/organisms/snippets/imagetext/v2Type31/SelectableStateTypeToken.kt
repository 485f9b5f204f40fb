/*
 * Gives Gson the full generic type SelectableStateData<CornerRadiusBackgroundStrokeData> at
 * runtime, which a plain class reference would lose to erasure.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type31

import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.google.gson.reflect.TypeToken

class SelectableStateTypeToken :
    TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()
