/*
 * Models an arithmetic Int sequence; its iterator walks from first to last inclusive.
 */
package range

/**
 * A progression of Int values from [first] to [last] in steps of [step]; [last] is the last value
 * actually reached, so an [IntProgressionIterator] can stop on it.
 */
public open class IntProgression internal constructor(start: Int, endInclusive: Int, public val step: Int) : Iterable<Int> {
    public val first: Int = start

    public val last: Int = when {
        // Rounds the end down to the last value the step can reach: start 1, end 10, step 4 gives
        // 10 - (9 mod 4) = 9. Long arithmetic keeps the difference from overflowing.
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive.toLong() - start, step.toLong()).toInt()
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start.toLong() - endInclusive, -step.toLong()).toInt()
        else -> endInclusive
    }

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    /**
     * Empty when the bounds run against the step, for example first 5, last 1, step 1.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last
}
