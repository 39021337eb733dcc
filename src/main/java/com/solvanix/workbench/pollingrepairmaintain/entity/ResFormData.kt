/*
 * Pairs an abnormal message and a water message into one form response.
 */
package com.solvanix.workbench.pollingrepairmaintain.entity

data class ResFormData(
    val abnormal_message: AbnormalMessage,
    val water_message: WaterMessage
)
