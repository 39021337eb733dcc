/*
 * Wraps one LaboratoryDataBean as its only property, laboratoryData, and adds nothing else.
 */
package com.solvanix.workbench.Laboratory.entity

data class LaboratoryDetailsBean(
    val laboratoryData: LaboratoryDataBean
)
