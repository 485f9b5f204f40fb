package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.HomeSpacingConfigurationProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

/**
 * Every spacing rule asks spacingHelper first. A non-null answer wins, and null falls back to
 * homeSpacingConfigurationProvider. Divider conditions become false when neither side answers.
 * Item spacing (the gap below an item) is the bottom spacing: it tries the fallback's bottomSpacing,
 * then its betweenSpacing. The side spacing is bottom padding, else the fallback's betweenSpacing,
 * and top padding goes through topSpacing first.
 * shouldApplyForViewHolder and spacingOverride come only from the fallback.
 */
class HomeSpacingConfigurationExtensionProvider(
    spacingHelper: RvItemDecorator,
    spacing: Int = AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider =
        HomeSpacingConfigurationProvider(spacing, adapter)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = {
        spacingHelper.getBottomPadding(it)
            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(it)
    },
    shouldApplyOffset = {
        spacingHelper.isLineSeparator(it)
            ?: homeSpacingConfigurationProvider.shouldApplyOffset.invoke(it)
    },
    topSpacingCondition = {
        spacingHelper.hasDividerAbove(it)
            ?: (homeSpacingConfigurationProvider.topSpacingCondition?.invoke(it) ?: false)
    },
    shouldApplyBottomSpacing = {
        spacingHelper.hasDividerBelow(it)
            ?: (homeSpacingConfigurationProvider.shouldApplyBottomSpacing?.invoke(it) ?: false)
    },
    bottomSpacing = {
        spacingHelper.getItemSpacing(it)
            ?: homeSpacingConfigurationProvider.bottomSpacing?.invoke(it)
            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(it)
    },
    topSpacing = {
        spacingHelper.getTopPadding(it)
            ?: homeSpacingConfigurationProvider.topSpacing?.invoke(it)
            ?: homeSpacingConfigurationProvider.betweenSpacing.invoke(it)
    },
    shouldApplyForViewHolder = {
        homeSpacingConfigurationProvider.shouldApplyForViewHolder?.invoke(it) ?: false
    },
    spacingOverride = { datum, top, bottom, spacing ->
        homeSpacingConfigurationProvider.spacingOverride?.invoke(datum, top, bottom, spacing)
    }
)
