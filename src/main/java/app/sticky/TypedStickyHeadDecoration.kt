package app.sticky

import android.view.View
import app.sticky.StickyHeadDecoration.StickyHeadFilter
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.sticky.StickyHeadContainer
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

/**
 * Extension of StickyHeadDecoration that allows defining headers with UniversalRvData.
 * Headers are found by checking the type of the data instead of its view type.
 */

class TypedStickyHeadDecoration : StickyHeadDecoration {

    private val stickyHeadTypes: List<Type>
    private var listType: String? = null

    /**
     * headerType is passed as 0 and is never compared, because both header lookups are overridden
     * to match data classes. A null container throws here.
     */
    constructor(
        stickyHeadContainer: StickyHeadContainer?,
        stickyHeadTypes: List<Type>,
        filter: StickyHeadFilter?
    ) : super(stickyHeadContainer!!, 0, filter) {
        this.stickyHeadTypes = stickyHeadTypes
    }

    constructor(
        stickyHeadContainer: StickyHeadContainer,
        stickyHeadTypes: List<Type>,
        translateHeader: Boolean
    ) : this(stickyHeadContainer, stickyHeadTypes, null) {
        this.translateHeader = translateHeader
    }

    /**
     * Without explicit types, HorizontalRvData items are the headers, further matched by listType.
     */
    constructor(
        stickyHeadContainer: StickyHeadContainer,
        listType: String?,
        translateHeader: Boolean,
        stickyHeadTypes: List<Type>? = null
    ) : this(
        stickyHeadContainer,
        stickyHeadTypes ?: listOf(HorizontalRvData::class.java),
        null
    ) {
        this.translateHeader = translateHeader
        this.listType = listType
    }

    override fun findStickyPosition(firstVisiblePosition: Int): Int {
        var position = firstVisiblePosition
        while (-1 < position) {
            if (isTypedHeader(position)) {
                return position
            }

            position--
        }
        return -1
    }

    override fun isStickyView(recyclerView: RecyclerView, stickyView: View?): Boolean {
        val adapterPosition = stickyView?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
        if (adapterPosition == -1) return false

        return isTypedHeader(adapterPosition)
    }

    /**
     * Requires an ItemListAdapter, otherwise the cast throws. Positions without an item return false.
     * Classes must match exactly, so subclasses of a listed type never count.
     */
    private fun isTypedHeader(adapterPosition: Int): Boolean {
        ((adapter as ItemListAdapter<*, *>).getItemOrNull(adapterPosition) as? UniversalRvData)
            ?.let { universalRvData ->
                val dataClass = universalRvData::class.java

                // Check for all data classes defined as a valid sticky header
                stickyHeadTypes.forEach { type ->
                    if (type == dataClass) {
                        // A BaseHorizontalData must also have a matching list type
                        if (universalRvData is BaseHorizontalData) {
                            // Case-insensitive. An item without a listType, or a null listType
                            // here, gives false. The first matching type decides the result.
                            return universalRvData.listType?.equals(listType, true) ?: false
                        } else {
                            return true
                        }
                    }
                }
            }

        return false
    }
}
