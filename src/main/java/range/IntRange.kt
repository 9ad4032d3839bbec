/*
 * A closed Int range stepping by 1 in which every empty range counts as equal, so EMPTY (1..0)
 * equals 5..2.
 */
package range

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    public operator fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return (isEmpty() && other.isEmpty()) ||
                   (first == other.first && last == other.last)
        }
        return false
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1 to match equals; 2..5 hashes to 31*2+5 = 67.
        return if (isEmpty())
            -1
        else
            31 * first + last
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
