/*
 * Plain concatenation with no range check, so -3 gives "-3分钟".
 */
package format

/**
 * Text of a duration given in minutes, e.g. 25 gives "25分钟".
 */
object TimeFormatter {
    fun formatMinutes(minutes: Int): String = "${minutes}分钟"
}
