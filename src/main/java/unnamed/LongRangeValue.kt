package unnamed

/**
 * 指定范围内的长整型
 */
class LongRangeValue(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), ClosedRange<Long> {
    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, for example 1..0 and 9..2.
        return other is LongRangeValue && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Each bound's high 32 bits are folded into its low bits. Empty ranges share -1, matching
        // equals. For example, 1..2 gives 33.
        return if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Long.
         */
        val EMPTY = LongRangeValue(1, 0)
    }
}
