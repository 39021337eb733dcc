package com.solvanix.workbench.operationinspection.entity

import android.os.Parcel
import android.os.Parcelable

class WaterListBean : ArrayList<WaterListBeanItem>(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the marker 1 is written, never the list's items, so a copy rebuilt from this parcel is
     * always empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<WaterListBean> {
        override fun createFromParcel(parcel: Parcel): WaterListBean? {
            val dataList: WaterListBean?
            if (parcel.readInt() != 0) {
                dataList= WaterListBean()
            }else{dataList=null}
            return dataList
        }
        override fun newArray(size: Int) = arrayOfNulls<WaterListBean?>(size)
    }
}
