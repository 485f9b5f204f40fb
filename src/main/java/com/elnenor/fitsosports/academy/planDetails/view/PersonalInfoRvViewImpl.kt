/*
 * Spacing for the personal-info form list. APMemberDetailsFragment passes this object as the
 * form's spacingConfigurationProvider.
 */
package com.elnenor.fitsosports.academy.planDetails.view

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.UniversalAdapterSpacingProvider
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration

/**
 * Gives a personal-info adapter its spacing provider. It wraps UniversalAdapterSpacingProvider,
 * passing sushi_spacing_extra in pixels and the adapter.
 */
internal object PersonalInfoRvViewImpl: (UniversalAdapter) -> ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Each call builds a new provider, so every adapter gets its own instance. The offset is read
     * through AppResources at call time.
     */
    override fun invoke(it: UniversalAdapter): ConfigurableSpacingDecoration.SpacingProvider =
        HomeSpacingConfigurationExtensionProvider(
            UniversalAdapterSpacingProvider(it),
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            it
        )
}
