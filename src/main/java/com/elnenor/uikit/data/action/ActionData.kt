package com.elnenor.uikit.data.action

import java.io.Serializable

/**
 * Marker interface for the data attached to an action.
 */
interface ActionData : Serializable
