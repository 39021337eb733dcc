package com.tordatia.baselibrary.utils

/** 输入校验：手机号、密码、表情 */
object RegexUtil {
    private val MOBILE = Regex("^1\\d{10}$")

    // 6-20 位可见 ASCII，且不能只由数字、字母或符号中的一种组成
    private val PASSWORD = Regex("^(?![0-9]+$)(?![a-zA-Z]+$)(?![^0-9a-zA-Z]+$)[\\x21-\\x7E]{6,20}$")

    @JvmStatic
    fun isMobileSimple(input: CharSequence?): Boolean = input != null && MOBILE.matches(input)

    @JvmStatic
    fun isPassword(input: CharSequence?): Boolean = input != null && PASSWORD.matches(input)

    /** 文本是否以 emoji（一个代理对）结尾 */
    @JvmStatic
    fun isEmote(input: CharSequence?): Boolean {
        if (input == null || input.length < 2) return false
        return Character.codePointBefore(input, input.length) in 0x1F000..0x1FAFF
    }
}
