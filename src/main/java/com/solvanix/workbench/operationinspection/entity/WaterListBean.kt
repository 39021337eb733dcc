package com.solvanix.workbench.operationinspection.entity

import android.os.Parcel
import android.os.Parcelable

class WaterListBean : ArrayList<WaterListBeanItem>(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The marker 1 is written, followed by the list's items, so a copy rebuilt from this parcel
     * holds the same items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    companion object CREATOR : Parcelable.Creator<WaterListBean> {
        override fun createFromParcel(parcel: Parcel): WaterListBean? {
            val dataList: WaterListBean?
            if (parcel.readInt() != 0) {
                dataList= WaterListBean()
                parcel.readList(dataList, WaterListBeanItem::class.java.classLoader)
            }else{dataList=null}
            return dataList
        }
        override fun newArray(size: Int) = arrayOfNulls<WaterListBean?>(size)
    }
}
