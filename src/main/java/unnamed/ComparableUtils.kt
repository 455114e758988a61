/*
 * Null-tolerant comparison: identical references give 0, and null sorts before non-null.
 */
package unnamed

/**
 * 比较工具类
 */
object ComparableUtils{
    /**
     * 相同则返回0，a为空返回-1，b为空返回1
     */
    fun <T : Comparable<T>?> compare(a: T?, b: T?): Int {
        return when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }
    }
}
