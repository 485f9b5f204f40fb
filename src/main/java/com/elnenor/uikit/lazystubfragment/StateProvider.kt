package com.elnenor.uikit.lazystubfragment

import androidx.lifecycle.LiveData

/** A host that tells its lazy fragments whether its layout state is still current. */
interface StateProvider {
    fun getState(): LiveData<Boolean>?
}

/** A host that resets its layout (such as the padding for its header) when asked. */
interface StateResetter {
    fun reset()
}
