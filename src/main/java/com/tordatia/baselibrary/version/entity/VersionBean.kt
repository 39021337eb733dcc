/*
 * Holds one version record, with its download address, number, update notes and creation time.
 */
package com.tordatia.baselibrary.version.entity

data class VersionBean(
        val id: Int,
        val version_url: String,//版本下载地址
        val version_id: String,//版本id
        val version_number: Int,//版本号
        val update_content: String,//版本更新内容
        val create_time:String,//版本创建时间
        val version_name: String  //版本名称
)
