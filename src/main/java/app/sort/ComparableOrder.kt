/*
 * Supplies two singleton comparators for Comparable values: one in natural order, and one reversed
 * by swapping the compareTo operands. The private constructor limits instances to these two
 * objects.
 */
package app.sort

import java.util.Comparator

internal abstract class ComparableOrder private constructor() : Comparator<Comparable<Any>> {
	
	object NATURAL_ORDER : ComparableOrder() {
		override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
			return a.compareTo(b)
		}
		
		/**
		 * Returns the opposite singleton instead of wrapping, so reversing twice gives back the
		 * same object.
		 */
		override fun reversed(): Comparator<Comparable<Any>> = 
			REVERSE_ORDER
	}
	
	object REVERSE_ORDER : ComparableOrder() {
		override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
			return b.compareTo(a)
		}
		
		override fun reversed(): Comparator<Comparable<Any>> =
			NATURAL_ORDER
	}

}
