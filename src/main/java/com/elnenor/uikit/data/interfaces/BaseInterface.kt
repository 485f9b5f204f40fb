/*
 * Root interface that makes each extending data interface Java Serializable.
 */
package com.elnenor.uikit.data.interfaces

import java.io.Serializable

interface BaseInterface : Serializable
