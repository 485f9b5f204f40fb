/*
 * Holds a nullable list of carousel gallery items plus the settings for showing them (auto-scroll,
 * indicator kind and placement, paging, aspect ratio, background color) as one recycler-view row
 * model.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type19

import app.carousel.CarouselGalleryItem
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Only the item list is read-only, and every setting can change after construction; as a data
 * class, equals, hashCode and copy cover all ten properties, so changing currentItemIdBeingViewed
 * also changes equality.
 */
data class ZCarouselGalleryRvData(
    val data: List<CarouselGalleryItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var indicatorType: Int = 0,
    var indicatorOutsideViewPager: Boolean = false,

    var currentItemIdBeingViewed: String? = null,
    override var bgColor: ColorData? = null,
    var crossIconData: IconData? = null,
    var pagingConfig: PagingConfig? = null,
    var aspectRatio: Float? = null,
    var indicatorLayoutConfig: LayoutConfigData? = null
) : UniversalRvData, BackgroundColorProvider
