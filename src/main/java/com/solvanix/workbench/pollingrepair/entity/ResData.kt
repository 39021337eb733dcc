/*
 * Wraps a single PatrolaView in its one field, patrolaView.
 */
package com.solvanix.workbench.pollingrepair.entity

data class ResData(
    val patrolaView: PatrolaView
)
