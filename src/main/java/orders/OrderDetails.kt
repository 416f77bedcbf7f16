package orders

/** A request of OrderScreen kind 0's list; the tree reads none of its fields. */
class OrderDetails
