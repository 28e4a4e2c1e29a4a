/*
 * Subclasses supply both the bounded int draw and the java.util.Random it comes from.
 */
package random

import java.util.Random

/**
 * A random source on a platform Random: nextInt gives an Int from from (inclusive) to until
 * (exclusive), impl the Random itself.
 */
abstract class AbstractPlatformRandom {

    abstract fun nextInt(from: Int, until: Int): Int

    abstract fun impl(): Random
}
