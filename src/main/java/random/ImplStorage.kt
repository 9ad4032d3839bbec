/*
 * A ThreadLocal, so each thread gets its own Random and threads never share one.
 */
package random

import java.util.Random

/**
 * Holds one [Random] per thread, made on the thread's first read.
 */
class ImplStorage : ThreadLocal<Random>() {
  override fun initialValue(): Random = Random()
}
