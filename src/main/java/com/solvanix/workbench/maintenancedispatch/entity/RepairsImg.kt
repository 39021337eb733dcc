/*
 * Pairs an original and a thumbnail image URL, and @Parcelize generates its Parcelable
 * implementation.
 */
package com.solvanix.workbench.maintenancedispatch.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RepairsImg(
    val originalUrl: String,
    val thumbnailUrl: String
) : Parcelable
