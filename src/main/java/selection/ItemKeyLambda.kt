/*
 * Maps a row index to its item's key; an index outside items throws IndexOutOfBoundsException.
 */
package selection

/** The key of the row at an index of items, made by keySource from that item. */
class ItemKeyLambda(val keySource: (Any?) -> Any, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySource(items[index])
}
