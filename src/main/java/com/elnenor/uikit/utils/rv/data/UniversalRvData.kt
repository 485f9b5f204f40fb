/*
 * Marks any item a recycler renderer can take and makes it Java-serializable.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

interface UniversalRvData : Serializable
