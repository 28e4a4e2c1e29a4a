/*
 * Each thread gets its own Random, so threads never share an instance.
 */
package random

import java.util.Random

/**
 * One Random for each thread, made on the thread's first get().
 */
class RandomHolder : ThreadLocal<Random>() {

    override fun initialValue(): Random = Random()
}
