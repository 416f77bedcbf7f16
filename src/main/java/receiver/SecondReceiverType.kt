package receiver

/** A second receiver's kind, by its key (OrderScreen kind 2); the tree names none of its entries. */
enum class SecondReceiverType(val key: String, val title: String)
