/*
 * Parcelable base for RecyclerView item data that carries only an integer type. writeToParcel and
 * the Parcel constructor write and read that one int in the same order.
 */
package com.elnenor.uikit

import android.os.Parcel
import android.os.Parcelable

open class CustomRecyclerViewData : Parcelable {

    open var type = 0

    constructor()

    /**
     * Create an instance using the given parameters.
     */
    constructor(type: Int) {
        this.type = type
    }

    override fun describeContents() = 0

    /**
     * Only type is written, so a subclass's own fields are not parceled unless the subclass
     * overrides this method.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    constructor(`in`: Parcel) {
        type = `in`.readInt()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomRecyclerViewData> =
            object : Parcelable.Creator<CustomRecyclerViewData> {

                // CREATOR always builds the base class, so unparceling yields a plain
                // CustomRecyclerViewData.
                override fun createFromParcel(`in`: Parcel): CustomRecyclerViewData =
                    CustomRecyclerViewData(`in`)

                override fun newArray(size: Int) = arrayOfNulls<CustomRecyclerViewData>(size)
            }
    }
}
