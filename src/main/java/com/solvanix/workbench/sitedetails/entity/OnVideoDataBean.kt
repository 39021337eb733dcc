/*
 * Describes one video entry. Only isSelect is mutable, and it starts as false.
 */
package com.solvanix.workbench.sitedetails.entity

data class OnVideoDataBean(
    val video_name: String,
    val video_sort: Any,
    val video_url: String,
    var isSelect:Boolean = false
)
