/*
 * Passes each value of q2_2.g(intents) to an IntentCollector bound to the same view model.
 */
package com.elnenor.location.search.viewModel

import com.google.android.gms.measurement.internal.q2_2

internal suspend fun collectIntents(locationSearchViewModel: LocationSearchViewModel) {
    q2_2.g(locationSearchViewModel.intents).collect(IntentCollector(locationSearchViewModel))
}
