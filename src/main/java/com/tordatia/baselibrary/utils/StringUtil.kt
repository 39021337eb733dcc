package com.tordatia.baselibrary.utils

import java.math.RoundingMode

/** 图片列表与数值文本处理 */
object StringUtil {
    /** 每条记录最多图片数 */
    private const val MAX_IMAGE = 3

    /** 已上传（OSS 存储 key）图片的标记，其余为本地路径 */
    private const val REMOTE_MARK = "SDM_APPLET"

    /** 还能从相册选择的张数：上限减去已上传的图片 */
    @JvmStatic
    fun getMaxIamge(list: List<String>?): Int =
        (MAX_IMAGE - (list?.count { it.contains(REMOTE_MARK) } ?: 0)).coerceAtLeast(0)

    /** 去掉本地路径，只保留已上传图片 */
    @JvmStatic
    fun removeLoaclImage(list: List<String>?): MutableList<String> =
        list?.filterTo(ArrayList()) { it.contains(REMOTE_MARK) } ?: ArrayList()

    /** 去重并保持顺序 */
    @JvmStatic
    fun removeDuplicate(list: List<String>?): MutableList<String> = ArrayList(LinkedHashSet(list ?: emptyList()))

    /** "1"、"1.0" 等转 Int，无法解析返回 -1 */
    @JvmStatic
    fun getStringtoInt(str: String?): Int = str?.trim()?.toDoubleOrNull()?.toInt() ?: -1

    /** 数值最多保留两位小数并去掉末尾 0，如 12.50 -> 12.5；非数值原样返回，null 返回 "0" */
    @JvmStatic
    fun getY(value: Any?): String {
        val s = value?.toString()?.trim() ?: return "0"
        val d = s.toBigDecimalOrNull() ?: return s
        return d.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.signum() == 0) "0" else it.toPlainString()
        }
    }
}
