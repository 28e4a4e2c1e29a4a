/*
 * Packs a time span into one Long: the lowest bit marks the unit (0 for nanoseconds, 1 for
 * milliseconds), and the rest, read with shr 1, holds the signed amount. The companion works on
 * raw Longs, so sums, conversions and infinity checks run without creating Duration objects. The
 * class adds ordering, equality and a compact text form such as "1d 2h 3m". Two raw values stand
 * for positive and negative infinity, and sums that outgrow the millisecond range are clamped onto
 * them.
 */
package app.time

import app.callback2.durationOf
import app.callback2.durationOfMillis
import app.callback2.durationOfNanos

class Duration(@JvmField val rawValue: Long) : Comparable<Duration> {

    // ---------------- Comparison operations ----------------

    override fun compareTo(other: Duration): Int {
        val otherRaw = other.rawValue
        val thisRaw = this.rawValue
        // The xor is non-negative when the signs match, and its low bit is set when the unit bits
        // differ. For example, a positive millis-based value against a positive nanos-based one
        // gives unitDiff 1 - 0 = 1, so this is greater.
        val signAndUnitDiff = thisRaw xor otherRaw

        // same sign but different units: the millis-based value has the greater magnitude
        if (signAndUnitDiff >= 0 && (signAndUnitDiff.toInt() and 1) != 0) {
            val unitDiff = (thisRaw.toInt() and 1) - (otherRaw.toInt() and 1)
            return if (thisRaw < 0) -unitDiff else unitDiff
        }

        // With equal unit bits, shr 1 keeps the order of the amounts, and with different signs the
        // sign alone decides, so the raw Longs compare directly.
        return thisRaw.compareTo(otherRaw)
    }

    companion object {
        @JvmField
        val INFINITE: Long = durationOfMillis(4611686018427387903L)

        @JvmField
        val NEG_INFINITE: Long = durationOfMillis(-4611686018427387903L)

        @JvmStatic
        fun add(left: Long, right: Long): Long {
            if (left.isInfiniteRaw) {
                if (right.isInfiniteRaw && (right xor left) < 0) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                }
                return left
            }
            if (right.isInfiniteRaw) return right
            val leftRawUnit = left.toInt() and 1
            if (leftRawUnit == right.toInt() and 1) {
                val result = (left shr 1) + (right shr 1)
                // A nanosecond sum outside the range below is stored as milliseconds, and result /
                // 1_000_000 drops the sub-millisecond remainder.
                if (leftRawUnit == 0) {
                    // both are nanos-based
                    return if (result in -4611686018426999999L..4611686018426999999L) durationOfNanos(result) else durationOfMillis(result / 1_000_000)
                } else {
                    // both are millis-based
                    return durationOf(result)
                }
            }

            // the millis-based value goes first
            return if (leftRawUnit == 1) addRaw(left shr 1, right shr 1) else addRaw(right shr 1, left shr 1)
        }

        // adds a millis-based and a nanos-based value
        @JvmStatic
        fun addRaw(millis: Long, nanos: Long): Long {
            // Example: millis 5 and nanos 2_500_000 give 7 ms, which is in range and is stored
            // back as 7_000_000 + 500_000 nanoseconds. A result outside the range is clamped to
            // the magnitude used by INFINITE, so an overflowing sum becomes infinite.
            val result = millis + nanos / 1_000_000
            if (result in -4611686018426L..4611686018426L) {
                return durationOfNanos(result * 1_000_000 + (nanos % 1_000_000))
            }
            return durationOfMillis(result.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        /**
         * The value of the raw duration expressed as a whole [Long] number of the specified [unit].
         * Infinite durations map to [Long.MAX_VALUE] and [Long.MIN_VALUE].
         */
        @JvmStatic
        fun getInLong(rawValue: Long, unit: DurationUnit): Long = when {
            // The else branch uses TimeUnit.convert, which truncates toward zero and saturates at
            // Long.MAX_VALUE or Long.MIN_VALUE on overflow.
            rawValue == INFINITE -> Long.MAX_VALUE
            rawValue == NEG_INFINITE -> Long.MIN_VALUE
            else ->
                unit.timeUnit.convert(rawValue shr 1, (if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS).timeUnit)
        }

        @JvmStatic
        fun appendComponent(
            sb: StringBuilder,
            integralPart: Int,
            fractionalPart: Int,
            fractionalSize: Int,
            unitShortName: String,
            isoZeroes: Boolean
        ) {
            sb.append(integralPart)
            if (fractionalPart != 0) {
                sb.append('.')
                // Padding restores leading zeros: fractionalPart 5_000 with size 9 becomes
                // "000005000".
                val fracStr = fractionalPart.toString().padStart(fractionalSize, '0')
                val nonZeroDigitIndex = fracStr.indexOfLast { it != '0' }
                when {
                    // Trailing zeros are cut. Fewer than three significant digits are kept as they
                    // are; otherwise the cut rounds up to a multiple of three. So 500_000_000
                    // gives "1.5s", and 123_400_000 keeps "123400".
                    !isoZeroes && nonZeroDigitIndex + 1 < 3 -> sb.append(fracStr, 0, nonZeroDigitIndex + 1)
                    else -> sb.append(fracStr, 0, ((nonZeroDigitIndex + 3) / 3) * 3)
                }
            }
            sb.append(unitShortName)
        }

        /**
         * For a millisecond value, the amount mod 1_000 is scaled to nanoseconds; for a nanosecond
         * value, it is the amount mod 1_000_000_000. The result keeps the value's sign, which is
         * why toString passes the absolute value.
         */
        @JvmStatic
        val Long.nanosecondsComponent: Int
            get() =
                if (isInfiniteRaw) 0 else (if ((this.toInt() and 1) == 1) (this shr 1) % 1_000 * 1_000_000 else (this shr 1) % 1_000_000_000).toInt()

        @JvmStatic
        val Long.isInfiniteRaw: Boolean
            get() = this == INFINITE || this == NEG_INFINITE
    }

    override fun equals(other: Any?): Boolean = other is Duration && this.rawValue == other.rawValue

    /** Returns a hash code value for this duration. */
    override fun hashCode(): Int = rawValue.hashCode()

    /**
     * Returns a string representation of this duration value,
     * using the units appropriately to represent the value in a compact and readable way.
     */
    override fun toString(): String = when {
        rawValue == 0L -> "0s"
        rawValue == INFINITE -> "Infinity"
        rawValue == NEG_INFINITE -> "-Infinity"
        else -> buildString {
            val isNegative = rawValue < 0
            if (isNegative) append('-')

            // raw value of the absolute duration, keeping the unit bit
            val absolute = if (isNegative) (rawValue.toInt() and 1) + (-(rawValue shr 1) shl 1) else rawValue
            // absolute negates the amount and keeps the unit bit: raw -3000 (-1500 ns) becomes 0 +
            // (1500 shl 1) = 3000.
            val days = getInLong(absolute, DurationUnit.DAYS)
            val hours = if (absolute.isInfiniteRaw) 0 else (getInLong(absolute, DurationUnit.HOURS) % 24).toInt()
            val minutes = if (absolute.isInfiniteRaw) 0 else (getInLong(absolute, DurationUnit.MINUTES) % 60).toInt()
            val seconds = if (absolute.isInfiniteRaw) 0 else (getInLong(absolute, DurationUnit.SECONDS) % 60).toInt()
            val nanoseconds = absolute.nanosecondsComponent


            val hasDays = days != 0L
            val hasHours = hours != 0
            val hasMinutes = minutes != 0
            val hasSeconds = seconds != 0 || nanoseconds != 0

            var components = 0
            if (hasDays) {
                append(days)
                append('d')
                components++
            }
            // A zero hour or minute part is still printed when it sits between nonzero larger and
            // smaller parts, so 1 day and 5 minutes reads "1d 0h 5m".
            if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
                if (components++ > 0) append(' ')
                append(hours)
                append('h')
            }
            if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
                if (components++ > 0) append(' ')
                append(minutes)
                append('m')
            }
            if (hasSeconds) {
                if (components++ > 0) append(' ')
                when {
                    // With any larger part present, seconds carry up to nine fractional digits;
                    // otherwise the smallest fitting unit is chosen, so 1_500_000 ns alone prints
                    // "1.5ms".
                    seconds != 0 || hasDays || hasHours || hasMinutes -> appendComponent(
                        this,
                        seconds,
                        nanoseconds,
                        9,
                        "s",
                        false)

                    nanoseconds >= 1_000_000 -> appendComponent(
                        this,
                        nanoseconds / 1_000_000,
                        nanoseconds % 1_000_000,
                        6,
                        "ms",
                        false)

                    nanoseconds >= 1_000 -> appendComponent(this,
                        nanoseconds / 1_000,
                        nanoseconds % 1_000,
                        3,
                        "us",
                        false)

                    else -> {
                        append(nanoseconds).append("ns")
                    }
                }
            }

            // Index 1 is just after the minus sign, which gives "-(1h 30m)", while a single
            // component stays as "-5s".
            if (isNegative && components > 1) { insert(1, '(').append(')') }
        }
    }
}
