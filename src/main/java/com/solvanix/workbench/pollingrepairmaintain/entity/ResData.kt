/*
 * Carries one repair and maintenance record, made up of text fields, integer codes and three image
 * lists, and lets it pass between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR calls that constructor to rebuild an instance. Any field that is added or reordered must
 * be changed in both places at once.
 */
package com.solvanix.workbench.pollingrepairmaintain.entity

import android.os.Parcel
import android.os.Parcelable

data class ResData(
    val allot_serial_number: String,
    val approval_content: String,
    val approval_img: List<ApprovalImg>,
    val attribute_name: String,
    val dispose_end_time: String,
    val dispose_maintenance_time: String,
    val maintenance_allot_time: String,
    val maintenance_allot_user_name: String,
    val maintenance_content: String,
    val maintenance_id: String,
    val maintenance_img: List<MaintenanceImg>,
    val maintenance_state_flag: Int,
    val maintenance_user_name: String,
    val maintian_approval_date: String,
    val maintian_approval_name: String,
    val repairs_content: String,
    val repairs_detail_type: Int,
    val repairs_img: List<String>,
    val repairs_level: Int,
    val water_station_name: String
):Parcelable{
    // Lists of images are read as a count followed by the items, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { parcel.readParcelable<ApprovalImg>(ApprovalImg::class.java.classLoader)!! },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { parcel.readParcelable<MaintenanceImg>(MaintenanceImg::class.java.classLoader)!! },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readString()!!,
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, because a Parcel has no
     * field names. One value out of place shifts every later read onto the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allot_serial_number)
        parcel.writeString(approval_content)
        // The size is written before the items so that the reader knows how many to read. For
        // example, two images write 2 and then two parcelables, and an empty list writes only 0.
        parcel.writeInt(approval_img.size)
        for (it in approval_img){
            parcel.writeParcelable(it,0)
        }
        parcel.writeString(attribute_name)
        parcel.writeString(dispose_end_time)
        parcel.writeString(dispose_maintenance_time)
        parcel.writeString(maintenance_allot_time)
        parcel.writeString(maintenance_allot_user_name)
        parcel.writeString(maintenance_content)
        parcel.writeString(maintenance_id)
        parcel.writeInt(maintenance_img.size)
        for (it in maintenance_img){
            parcel.writeParcelable(it,0)
        }
        parcel.writeInt(maintenance_state_flag)
        parcel.writeString(maintenance_user_name)
        parcel.writeString(maintian_approval_date)
        parcel.writeString(maintian_approval_name)
        parcel.writeString(repairs_content)
        parcel.writeInt(repairs_detail_type)
        // writeStringList stores its own length, and createStringArrayList reads it back, so no
        // separate count is written here.
        parcel.writeStringList(repairs_img)
        parcel.writeInt(repairs_level)
        parcel.writeString(water_station_name)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild a ResData from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ResData> {
        override fun createFromParcel(parcel: Parcel): ResData {
            return ResData(parcel)
        }

        /**
         * The framework fills this array of nulls with the instances it rebuilds.
         */
        override fun newArray(size: Int): Array<ResData?> {
            return arrayOfNulls(size)
        }
    }
}
