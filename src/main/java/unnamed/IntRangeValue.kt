package unnamed

/**
 * 指定范围内的整型
 */
class IntRangeValue(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, for example 1..0 and 5..3.
        return other is IntRangeValue && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1, matching equals. For example, 2..5 hashes to 31*2+5 = 67.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY = IntRangeValue(1, 0)
    }
}
