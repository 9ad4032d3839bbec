package random

import java.io.Serializable

import platform.PlatformSupport

/**
 * Source of Int random numbers.
 *
 * This class has a serializable singleton Default companion object.
 */
public abstract class Source {
  public abstract fun nextInt(): Int

  /**
   * Default Source, delegating to [defaultSource].
   */
  public companion object Default : Source(), Serializable {
    @JvmField
    val defaultSource: Source = PlatformSupport.instance.createRandomSource()

    override fun nextInt(): Int = defaultSource.nextInt()
  }
}
