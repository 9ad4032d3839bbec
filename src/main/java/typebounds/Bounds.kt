/*
 * Generic pair of lower and upper bounds, whose toString labels it ApproximationBounds.
 */
package typebounds

data class Bounds<T>(
    val lower: T,
    val upper: T,
) {
    override fun toString(): String = "ApproximationBounds(lower=$lower, upper=$upper)"
}
