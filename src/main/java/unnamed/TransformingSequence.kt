/*
 * Lazily maps elements through transformer only when next is called, and each iterator() call
 * starts a fresh pass over the source sequence.
 */
package unnamed

/**
 * 对每个元素应用转换函数的序列
 */
class TransformingSequence<T, R>(private val sequence: Sequence<T>,
                                 private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R =
            transformer(iterator.next())

        override fun hasNext(): Boolean =
            iterator.hasNext()
    }
}
