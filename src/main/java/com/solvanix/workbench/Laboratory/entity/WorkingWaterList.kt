/*
 * Parcels a list of water stations in the same layout as WaterStationListBean: the count, then
 * each station's id and name. createFromParcel reads the count and rebuilds that many stations in
 * their original order.
 */
package com.solvanix.workbench.Laboratory.entity

import android.os.Parcel
import android.os.Parcelable

data class WorkingWaterList(
    val  waterStationList: List<WaterStation>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       // The count must come before the stations because the reader sizes its loop from it.
       parcel.writeInt(waterStationList.size)
        waterStationList.forEach {
            it.writeToParcel(parcel,0)
        }
    }

    override fun toString(): String {
        return "WorkingWaterList(waterStationList=$waterStationList)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkingWaterList> {
        override fun createFromParcel(parcel: Parcel): WorkingWaterList {
            // Count first, then each station without a null marker, as written by writeToParcel
            var count = parcel.readInt()
            val list = ArrayList<WaterStation>(count)
            // A count of 0 skips the loop and yields an empty list.
            while (count != 0) {
                list.add(WaterStation.CREATOR.createFromParcel(parcel))
                count--
            }
            return WorkingWaterList(list)
        }

        override fun newArray(size: Int): Array<WorkingWaterList?> {
            return arrayOfNulls(size)
        }
    }
}
