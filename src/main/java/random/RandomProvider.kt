/*
 * Supplies a java.util.Random by delegating each random() call to its own RandomHolder.
 */
package random

import java.util.Random

class RandomProvider : RandomSource() {

    val randomHolder = RandomHolder()

    override fun random(): Random = randomHolder.get()

}
