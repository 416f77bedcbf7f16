package app.action

class ListItemAccessor(private val variant: Int, private val items: List<*>) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (variant) {
            // Passes the argument on to every callback held in the list.
            2 -> {
                val size = items.size
                for (i in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    (items[i] as (Any?) -> Any?).invoke(o)
                }
                // Returns Unit, not null, once all callbacks have run.
                return Unit
            }
            // Only indexes into the list; the result is always null.
            else -> items[(o as Number).toInt()]
        }
        return null
    }
}
