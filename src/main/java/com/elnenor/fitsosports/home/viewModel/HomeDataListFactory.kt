/*
 * Returns a new, empty MutableLiveData of HomeData on every invoke, serving as a Function0
 * factory.
 */
package com.elnenor.fitsosports.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.elnenor.fitsosports.home.data.HomeData

internal object HomeDataListFactory : Function0<MutableLiveData<HomeData>> {
    override fun invoke(): MutableLiveData<HomeData> {
        return MutableLiveData()
    }
}
