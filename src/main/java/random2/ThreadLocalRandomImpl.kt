/*
 * Backs AbstractPlatformRandom with the calling thread's ThreadLocalRandom, fetched anew on each
 * call.
 */
package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractPlatformRandom

internal class ThreadLocalRandomImpl : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)


    override fun impl(): Random = ThreadLocalRandom.current()
}
