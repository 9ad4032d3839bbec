/*
 * Backs AbstractPlatformRandom with ThreadLocalRandom, fetching the current thread's instance on
 * every read of impl.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractPlatformRandom

/**
 * Provides native randoms based on [ThreadLocalRandom].
 */
internal class ThreadLocalRandomProvider : AbstractPlatformRandom() {

    public override val impl: Random
        get() = ThreadLocalRandom.current()
}
