/*
 * Holds three integer fields, gz, ty and yx, as one value.
 */
package com.solvanix.workbench.home.entity

data class StationStatus(val gz:Int,val ty:Int,val yx:Int){}
