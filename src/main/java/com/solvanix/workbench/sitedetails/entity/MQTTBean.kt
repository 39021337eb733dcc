/*
 * All three fields are nullable and have defaults, so an instance can be built with no arguments.
 */
package com.solvanix.workbench.sitedetails.entity

data class MQTTBean(
    var Body: List<Body>? = null,
    var DateTime: String? = "",
    var Flag: String? = "",
)
