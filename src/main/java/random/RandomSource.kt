/*
 * Abstract source; each subclass decides which Random random() returns.
 */
package random

import java.util.Random

/**
 * Hands out the java.util.Random that its subclass keeps.
 */
abstract class RandomSource {

    abstract fun random(): Random
}
