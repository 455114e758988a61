package unnamed

open class CharProgression (
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char>, IterableMarker {
    init {
        require(step != 0) { "Step must be non-zero." }
        // Int.MIN_VALUE cannot be negated in Int, so it is rejected along with zero.
        require(step != Int.MIN_VALUE) { "Step must be greater than Int.MIN_VALUE to avoid overflow on negation." }
    }

    /**
     * The first element in the progression.
     */
    val first: Char = start

    /**
     * The last element in the progression.
     */
    val last: Char = ProgressionUtils.lastElement(start.toInt(), endInclusive.toInt(), step).toChar()

    /**
     * The step of the progression.
     */
    private val step: Int = step

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    companion object {
    }
}
