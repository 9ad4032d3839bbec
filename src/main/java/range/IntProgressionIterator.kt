/*
 * Walks an arithmetic progression from first toward last by step. An empty progression starts with
 * hasNextValue false, and nextValue is then set to last.
 */
package range

internal class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val end: Int = last

    private var hasNextValue: Boolean

    private var nextValue: Int

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = nextValue
        // Reaching end clears the flag instead of stepping, so nothing is added past end; 1..3
        // step 1 yields 1, 2, 3.
        if (value == end) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value
    }

    init {
        hasNextValue = if (step > 0) first <= last else first >= last
        nextValue = if (hasNextValue) first else last
    }
}
