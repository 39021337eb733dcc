/*
 * Carries a water station's id and name and makes them Parcelable, so a station can be passed
 * between Android components. writeToParcel writes the two strings in a fixed order, and
 * createFromParcel reads them back in that same order.
 */
package com.solvanix.workbench.Laboratory.entity

import android.os.Parcel
import android.os.Parcelable

data class WaterStation(
    val water_station_id: String,
    val water_station_name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(water_station_id)
        parcel.writeString(water_station_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterStation> {
        override fun createFromParcel(parcel: Parcel): WaterStation {
            // The id must be read before the name, matching the write order; the non-null
            // assertions throw if either string was written as null.
            return WaterStation(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WaterStation?> {
            return arrayOfNulls(size)
        }
    }
}
