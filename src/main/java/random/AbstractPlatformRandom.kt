/*
 * A base for random sources whose nextInt comes from the java.util.Random that subclasses supply.
 */
package random

import java.util.Random

/**
 * A [Source] that draws its numbers from a platform [Random] given by [impl].
 */
abstract class AbstractPlatformRandom : Source() {
  abstract val impl: Random

  override fun nextInt(): Int = impl.nextInt()
}
