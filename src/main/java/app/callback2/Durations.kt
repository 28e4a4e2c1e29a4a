/*
 * Top-level functions that pack a length of time into one Long. durationOf picks the nanosecond
 * form when a millisecond value is small enough, so 2 ms becomes 2000000 ns and packs to 4000000.
 */
package app.callback2

/**
 * Raw values of app.time.Duration: the value shifted left by one, the low bit telling the unit
 * (0 nanoseconds, 1 milliseconds).
 */
fun durationOfNanos(nanos: Long): Long = nanos shl 1

/**
 * Example: 5 ms packs to 11, since 5 shl 1 is 10 and the unit bit adds 1.
 */
fun durationOfMillis(millis: Long): Long = (millis shl 1) + 1

/**
 * A millisecond value in nanoseconds where it fits (within ±4611686018426 ms), else in
 * milliseconds, clamped to the infinite values.
 */
fun durationOf(millis: Long): Long =
    if (millis in -4611686018426L..4611686018426L) durationOfNanos(millis * 1_000_000)
    else durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
