package com.elnenor.uikit.utils.rv.data

/** A row that always gets the page-side (outside) spacing of HomeSpacingConfigurationProvider. */
interface OutsideSpacingMarker
