/*
 * Shows section headers, location rows and an error row in one RecyclerView, all driven by the
 * locations list. Each item's viewType is returned by getItemViewType, which makes
 * onCreateViewHolder inflate the matching layout and holder. onBindViewHolder then fills that
 * holder from the item at the same position. Location rows hand their Location to
 * onLocationClickListener when tapped.
 */
package locationsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocationBinding
import app.ui.binding.NoLocationBinding
import app.ui.binding.SectionHeaderBinding
import com.elnenor.fitsosports.R
import com.elnenor.location.search.LocationRecyclerVM
import com.elnenor.location.storage.Location
import com.elnenor.uikit.utils.setTextOrHide
import shared.SharedResources

class LocationsAdapter(
    var locations: List<LocationRecyclerVM>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes must match the viewType values carried by the LocationRecyclerVM items; any
     * other value gets the header layout in onCreateViewHolder.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_LOCATION = 1
        const val TYPE_ERROR = 2
    }

    /**
     * Set from outside; while it is null, taps on location rows do nothing.
     */
    @JvmField
    var onLocationClickListener: OnLocationClickListener? = null

    override fun getItemCount() = locations.size

    override fun getItemViewType(position: Int): Int {
        return locations[position].viewType
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = SectionHeaderBinding.bind(view)
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = LocationBinding.bind(view)
    }

    inner class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            NoLocationBinding.bind(view)
        }
    }

    interface OnLocationClickListener {
        fun onLocationClick(location: Location)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                (holder as HeaderViewHolder).binding.apply {
                    sectionTitle.text=locations[position].header
                    // The header text is compared ignoring case, so "recent locations" also gets
                    // the time icon and every other header gets the pin icon; either becomes empty
                    // text when SharedResources.cachedModel is null.
                    image.text=if(locations[position].header.equals("Recent locations",true))
                        SharedResources.cachedModel?.getString(R.string.icon_font_time) ?: ""
                    else
                        SharedResources.cachedModel?.getString(R.string.icon_font_location_pin) ?: ""
                }
            }
            TYPE_LOCATION -> {
                (holder as LocationViewHolder).binding.apply {
                    title.setTextOrHide(locations[position].location?.addressLine1)
                    subtitle.setTextOrHide(locations[position].location?.addressLine2)
                    root.setOnClickListener {
                        // The item is looked up again when the tap happens, and a row whose
                        // location is null ignores the tap.
                        locations[position].location?.let { onLocationClickListener?.onLocationClick(it) }
                    }
                }
            }
            // Error rows carry no data, so nothing is bound here.
            TYPE_ERROR -> holder as ErrorViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRes = when (viewType) {
            TYPE_LOCATION -> {
                R.layout.location_item_location
            }

            TYPE_ERROR -> {
                R.layout.location_item_error
            }

            else -> {
                R.layout.item_header_layout
            }
        }
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(view)
            TYPE_LOCATION -> LocationViewHolder(view)
            TYPE_ERROR -> ErrorViewHolder(view)
            else -> LocationViewHolder(view)
        }
    }
}
