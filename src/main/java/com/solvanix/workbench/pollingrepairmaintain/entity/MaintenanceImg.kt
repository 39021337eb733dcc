/*
 * Parcelable pair of original and thumbnail URLs, so it can be put in a Bundle.
 */
package com.solvanix.workbench.pollingrepairmaintain.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaintenanceImg(
    val originalUrl: String,
    val thumbnailUrl: String
):Parcelable
