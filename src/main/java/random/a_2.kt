package random

import java.util.Random

/**
 * A random source on a platform Random: c gives an Int from from (inclusive) to until
 * (exclusive), d the Random itself.
 */
abstract class a_2 {

    abstract fun c(from: Int, until: Int): Int

    abstract fun d(): Random
}
