package itemslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A backend object that holds a list under "items". */
open class ItemsContainer<T> : Serializable {
    @SerializedName("items")
    @Expose
    var items: List<T>? = null
}
