package random

import java.util.Random

/**
 * This class implements a proxy that delegates to an instance of Random fetched via ImplStorage.
 */
class RandomImpl : AbstractPlatformRandom() {
  val implStorage = ImplStorage()
  /**
   * Each call asks implStorage again instead of caching one Random.
   */
  override val impl: Random
    get() = implStorage.get()
}
