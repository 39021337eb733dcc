/*
 * Holds one selectable status option, with an id, a display name and a mutable selected flag.
 */
package com.solvanix.workbench.home.entity

data class StatusSelectBean(
      val id:String,
    val name: String,
      var isSelect:Boolean)
