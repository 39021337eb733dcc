/*
 * Typed list of water-area items, so a JSON array can map straight onto it.
 */
package com.solvanix.workbench.home.entity

class WaterAreaList: ArrayList<WaterAreaListItem>()
