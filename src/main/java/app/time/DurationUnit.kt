/*
 * Each constant wraps the TimeUnit of the same name, and the constants run from smallest to
 * largest, so ordinal order matches unit size.
 */
package app.time

import java.util.concurrent.TimeUnit

/**
 * The units that Duration converts between, each on its java.util.concurrent TimeUnit.
 */
enum class DurationUnit(val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS)
}
