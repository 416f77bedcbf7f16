/*
 * Gives each list row its item's toString text as its key, and a null item yields the text null.
 */
package keys

/** The key of a list row: the row's item as text (lazy list keys must be savable in a Bundle). */
class KeyLambda(val flag: Byte, val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}
