/*
 * Marks data types that must be Serializable; it declares no members.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

interface LifecycleStateListenerData : Serializable
