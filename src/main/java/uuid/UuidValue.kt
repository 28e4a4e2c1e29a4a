/*
 * Holds a 128-bit identifier as two signed longs and gives it value semantics. Ordering reads each
 * half as unsigned and compares the high half first. Equality compares both halves, and toString
 * writes the 36-character hyphenated hex form. NIL is the all-zero instance.
 */
package uuid

import java.io.Serializable
import util.HexFormatter

class UuidValue(val mostSignificantBits: Long, val leastSignificantBits: Long) : Comparable<UuidValue>, Serializable {
    override fun compareTo(other: UuidValue): Int {
        // Long 的 compareUnsigned 用于比较两个长整型数字的无符号值，返回值：
        // 如果第一个参数小于第二个参数返回负数。
        // 如果两个参数相等返回 0。
        // 如果第一个参数大于第二个参数返回正数。
        //比较高64 位
        return if (this.mostSignificantBits != other.mostSignificantBits)
            // Unsigned comparison makes -1L (all bits set) sort after 1L, where a signed compare
            // would put it first.
            java.lang.Long.compareUnsigned(this.mostSignificantBits, other.mostSignificantBits)
        else //如果高64 位相同则比较低64 位
            java.lang.Long.compareUnsigned(
                leastSignificantBits,
                other.leastSignificantBits
            )
    }

    // 当前 Uuid 对象与 other 对象是否相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // 检查引用是否相同

        // 检查 other 是否为 Uuid 类型，若不是直接返回 false
        if (other !is UuidValue) return false

        return this.mostSignificantBits == other.mostSignificantBits //高64 位是否相等
                && this.leastSignificantBits == other.leastSignificantBits //低64 位是否相等
    }

    // 高64位和低64位做异或
    override fun hashCode(): Int {

        // Swapping the two halves gives the same hash, but equals still tells such values apart.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    // 按 8-4-4-4-12 的格式写出十六进制字符，中间用 '-' 分隔
    override fun toString(): String {
        // 36 is 32 hex digits plus four hyphens at indices 8, 13, 18 and 23. The writes between
        // the hyphens must fill every other slot.
        val bytes = ByteArray(36)
        HexFormatter.formatBytesInto(bytes, 0, 0, 4, mostSignificantBits)
        bytes[8] = '-'.code.toByte()
        HexFormatter.formatBytesInto(bytes, 9, 4, 6, mostSignificantBits)
        bytes[13] = '-'.code.toByte()
        HexFormatter.formatBytesInto(bytes, 14, 6, 8, mostSignificantBits)
        bytes[18] = '-'.code.toByte()
        HexFormatter.formatBytesInto(bytes, 19, 0, 2, leastSignificantBits)
        bytes[23] = '-'.code.toByte()
        HexFormatter.formatBytesInto(bytes, 24, 2, 8, leastSignificantBits)
        return String(bytes, Charsets.UTF_8)
    }

    companion object {
        val NIL: UuidValue = UuidValue(0L, 0L)
    }
}
