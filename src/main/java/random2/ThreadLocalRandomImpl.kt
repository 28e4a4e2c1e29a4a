package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.a_2

internal class ThreadLocalRandomImpl : a_2() {
    /**
     * until is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun c(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)


    /**
     * Returns the calling thread's instance, which should not be shared across threads.
     */
    override fun d(): Random = ThreadLocalRandom.current()
}
