/*
 * Empty abstract class with one type parameter T and no members.
 */
package unnamed

abstract class GenericBase<T>
