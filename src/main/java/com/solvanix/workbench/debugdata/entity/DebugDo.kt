/*
 * Pairs a list of DebugDoX readings with a list of DebugTemperature readings.
 */
package com.solvanix.workbench.debugdata.entity

data class DebugDo(
    val debugDo: List<DebugDoX>,
    val debugTemperature: List<DebugTemperature>
)
