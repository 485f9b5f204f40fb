/*
 * Empty marker interface whose implementers only gain Serializable.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

interface CompletelyVisibleScrollListener : Serializable
