/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomProvider users.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomcore.RandomProvider

class ThreadLocalRandomProvider : RandomProvider() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
