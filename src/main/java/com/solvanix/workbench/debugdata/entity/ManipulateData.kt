/*
 * Groups four lists of entries, one per kind: Aeration, Backflow, DrainWater and EnterWater.
 */
package com.solvanix.workbench.debugdata.entity

data class ManipulateData(
    val aeration: List<Aeration>,
    val backflow: List<Backflow>,
    val drainWater: List<DrainWater>,
    val enterWater: List<EnterWater>
)
