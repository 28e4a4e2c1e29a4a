/*
 * Thin @JvmStatic wrappers over Kotlin's string functions for Java callers. A null text counts as
 * both empty and blank, and normalize does exactly what trim does.
 */
package app.text

/**
 * 字符串工具：Java 与 Kotlin 共用的静态写法
 */
object StringUtils2 {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** 去掉首尾空白 */
    @JvmStatic
    fun normalize(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
