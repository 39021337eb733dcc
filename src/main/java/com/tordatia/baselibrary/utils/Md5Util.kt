/*
 * Builds short random letter strings and MD5 hex digests; the two methods are independent and keep
 * no state between calls.
 */
package com.tordatia.baselibrary.utils

import java.security.MessageDigest
import java.util.Random

object Md5Util {

    //生成5个不重复的随机大写字母
    @JvmStatic
    fun imgEndStr(): String {
        val random = Random()
        val str = charArrayOf(
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z'
        )

        // Marks the letters already used, and an index that is already marked is drawn again. This
        // makes the 5 letters distinct, so a result like AABCD never occurs, and the loop ends
        // because 26 letters cover 5 picks.
        val temps = BooleanArray(str.size)
        var s = ""
        var i = 0
        while (i < 5) {
            var num = random.nextInt(str.size)
            while (temps[num])
                num = random.nextInt(str.size)
            s += str[num]
            temps[num] = true
            i++
        }
        return s
    }

    /**
     * md5 转码
     * @param    src  需要转码的字符串
     * @return  转码结果
     */
    @JvmStatic
    fun md5(src: String): String {
        val md = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes the string as UTF-8 before hashing.
        md.update(src.toByteArray())
        val bb = md.digest()
        val sb = StringBuffer("")
        for (b in bb) {
            // Bytes are signed, so negative values are shifted into 0..255, and values under 16
            // get a leading zero. For example, -1 becomes ff and 10 becomes 0a, which gives 32
            // lowercase hex characters for the 16 digest bytes.
            var i = b.toInt()
            if (i < 0) {
                i += 256
            }
            if (i < 16) {
                sb.append("0")
            }
            sb.append(i.toString(16))
        }
        return sb.toString()
    }
}
