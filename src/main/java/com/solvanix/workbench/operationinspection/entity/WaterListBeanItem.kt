/*
 * Holds one water station's id and name, usable as a list item and as a Parcelable so it can
 * travel inside WaterListBean.
 */
package com.solvanix.workbench.operationinspection.entity

import android.os.Parcel
import android.os.Parcelable
import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class WaterListBeanItem(
    val water_station_id: String,
    val water_station_name: String
) : DataType, Parcelable {
    /**
     * The write order must match the reads in createFromParcel: id first, then name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(water_station_id)
        parcel.writeString(water_station_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterListBeanItem> {
        override fun createFromParcel(parcel: Parcel): WaterListBeanItem {
            // A null string in the parcel makes this throw, since both fields are non-null.
            return WaterListBeanItem(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int) = arrayOfNulls<WaterListBeanItem?>(size)
    }

    override fun layoutId(): Int = R.layout.item_select_water_station

    override fun dataType(): Int = 1
}
