/*
 * Another name for BaseHorizontalRenderer with the same two type parameters.
 */
package tellatec

typealias ViewRenderer<DATA, VH> = BaseHorizontalRenderer<DATA, VH>
