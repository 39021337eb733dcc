/*
 * Groups dosing entries into aerobicPool and mbr lists, neither of them reassignable.
 */
package com.solvanix.workbench.debugdata.entity

data class Agentia(
    val aerobicPool: List<AerobicPool>,
    val mbr: List<Mbr>
)
