/*
 * Writes chosen bytes of a Long as ASCII hex digits straight into a byte array.
 */
package util

/**
 * Writes the bytes of a Long as lowercase hex digits, two a byte, byte 0 being the highest.
 */
object HexFormatter {
    private const val DIGITS = "0123456789abcdef"

    /**
     * Writes bytes [startIndex] until [endIndex] of [value] into [dst] from [dstOffset]: bytes 0
     * until 4 of 0x0123456789abcdef give "01234567".
     */
    @JvmStatic
    fun formatBytesInto(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int, value: Long) {
        var offset = dstOffset
        for (index in startIndex until endIndex) {
            // Index 0 shifts by 56 bits and index 7 by 0, so index 1 of 0x0123456789abcdef gives
            // 0x23.
            val byte = (value shr (7 - index) * 8).toInt() and 0xff
            // Each byte fills two slots, so dst needs 2*(endIndex-startIndex) free bytes from
            // dstOffset.
            dst[offset++] = DIGITS[byte shr 4].code.toByte()
            dst[offset++] = DIGITS[byte and 0xf].code.toByte()
        }
    }
}
