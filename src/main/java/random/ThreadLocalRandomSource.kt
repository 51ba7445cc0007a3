// kotlin.random.AbstractPlatformRandom is internal to the standard library.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Kotlin Random calls are served by the calling thread's ThreadLocalRandom instead of one shared
 * generator.
 */
class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {
     /**
      * Fetched on every access rather than stored, because ThreadLocalRandom.current() must be
      * called on the thread that uses it.
      */
     override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
