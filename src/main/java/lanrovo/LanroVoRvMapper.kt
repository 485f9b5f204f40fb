/*
 * Turns LanroVoData into a flat list of recycler-view items. Details entries become type-24
 * image-text snippets. Each row entry expands into a title header followed by a horizontal list of
 * slot items, and those items take their fonts and colours from the slot's disabled state and from
 * the shared slotsConfig. getColorFromColorData turns a ColorData into a colour int, passing along
 * a resource chosen by a type key. LanroVoRvMapper only forwards to the top-level function.
 */
package lanrovo

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import com.elnenor.fitsosports.bookings.slots.RowData
import com.elnenor.fitsosports.newbooking.booking.slot.data.BottomContainer
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.DetailsData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.HorizontalTitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

fun toRvItems(
  data: LanroVoData?
): List<UniversalRvData> {
  val items = mutableListOf<UniversalRvData>()

  // Null data or null items give an empty list, and entries whose data is neither DetailsData nor
  // RowData add nothing.
  data?.items?.forEach { json ->
    when (val item = json.data) {
      is DetailsData ->
        items += ZV2ImageTextSnippetDataType24(item)

      is RowData -> {
        // The same config styles every slot in every row, and a null config leaves each colour
        // lookup with a null ColorData.
        val cfg = data.slotsConfig

        // each row becomes a title header followed by a horizontal list of its slots
        items +=
          listOf<UniversalRvData>(
            HorizontalTitleRvData(item.titleSubtitleContainer.titleData, item.titleSubtitleContainer.subtitle),
            HorizontalRvData(
              item.slots?.map {
                // The title font is type 23 unless the slot is disabled and the config names a
                // disabled font. A null isDisabled counts as enabled, so it gets type 23 and
                // grey_900.
                ZSlotData(
                  titleData =
                    ZTextData.fromTextData(
                      type = if (it.isDisabled == true) cfg?.disabledItemTitleFont?.let { font -> getTextViewType(font) } ?: 23 else 23,
                      textData = it.title,
                      colorResId = if (it.isDisabled == true) R.color.sushi_grey_400 else R.color.sushi_grey_900
                    ),
                  subtitleData =
                    ZTextData.fromTextData(
                      type = 20,
                      textData = it.subtitle,
                      colorResId =
                        R.color.sushi_red_500
                    ),
                  endImages = it.images?.map { ZImageData.fromImageData(it) } ?: emptyList(),
                  bottomContainer =
                    if (it.bottomContainer != null) {
                      // This is built only when the slot has a bottom container; otherwise the
                      // field stays null.
                      BottomContainer(
                        ZTextData.fromTextData(
                          type = 23,
                          textData = it.bottomContainer?.title
                        ),
                        bgColor = it.bottomContainer?.bgColor
                      )
                    } else null,
                  isDisabled = it.isDisabled ?: false,
                  clickAction = it.clickAction,
                  bgColor =
                    getColorFromColorData(
                      if (it.isDisabled == true) {
                        // Disabled slots use disabledItemColor and enabled ones use
                        // enableItemColor, both looked up under the "bg_color" key.
                        cfg?.disabledItemColor
                      } else {
                        cfg?.enableItemColor
                      },
                      type = "bg_color"
                    ),
                  selectedItemColor =
                    getColorFromColorData(
                      cfg?.selectedItemColor,
                      type = "selected_item"
                    ),
                  unselectedItemColor =
                    getColorFromColorData(
                      cfg?.unselectedItemColor,
                      type = "unselected_item"
                    ),
                  slotId = it.slotId ?: "",
                  isSelected = it.isSelected ?: false
                ).also { slotData ->
                  slotData.extractAndSaveBaseTrackingData(it)
                }
              }?.toMutableList()
            )
          )
      }
    }
  }

  return items
}

/**
 * The type key picks the resource passed as colorRes: "selected_item" gives black,
 * "unselected_item" gives grey_200, and "bg_color" or any other key gives white. The result is
 * then resolved against AppResources.context.
 */
fun getColorFromColorData(colorData: ColorData?, type: String): Int {
  val id =
    when (type) {
      "selected_item" -> R.color.sushi_black
      "unselected_item" -> R.color.sushi_grey_200
      "bg_color" -> R.color.sushi_white
      else -> R.color.sushi_white
    }
  return ZColorData.create(colorData, colorRes = id).getColor(AppResources.context)
}

object LanroVoRvMapper {
  /**
   * The call is package-qualified because an unqualified toRvItems here would resolve to this
   * member and call itself.
   */
  fun toRvItems(data: LanroVoData?): List<UniversalRvData> = lanrovo.toRvItems(data)

  /**
   * This gives the same list as toRvItems, because both end in the top-level function.
   */
  fun map(data: LanroVoData?): List<UniversalRvData> = toRvItems(data)
}
