/*
 * Parcels a list of water stations as a count followed by each station's own id and name, with no
 * null marker or class name per item. createFromParcel relies on exactly this layout to rebuild
 * the list, so the two methods must change together.
 */
package com.solvanix.workbench.Laboratory.entity

import android.os.Parcel
import android.os.Parcelable

data class WaterStationListBean (
    val  waterStationList: List<WaterStation>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(waterStationList.size)
        waterStationList.forEach {
            // The outer flags are not passed on; WaterStation.writeToParcel ignores its flags
            // anyway.
            it.writeToParcel(parcel,0)
        }
    }
    override fun toString(): String {
        return "WaterStationListBean(waterStationList=$waterStationList)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterStationListBean> {
        override fun createFromParcel(parcel: Parcel): WaterStationListBean {
            // Count first, then each station without a null marker, as written by writeToParcel
            var count = parcel.readInt()
            // With a count of 2, the loop below reads four strings: the first station's id and
            // name, then the second station's.
            val list = ArrayList<WaterStation>(count)
            while (count != 0) {
                list.add(WaterStation.CREATOR.createFromParcel(parcel))
                count--
            }
            return WaterStationListBean(list)
        }

        override fun newArray(size: Int): Array<WaterStationListBean?> {
            return arrayOfNulls(size)
        }
    }
}
