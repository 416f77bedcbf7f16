/*
 * Fixed second-receiver types, each with a request key and a display title.
 */
package contact

/**
 * Who takes the parcel when the order's receiver is not there (the order's second receiver); the
 * ordinal is the kind the second receiver is saved under, the key the type the request sends, and
 * the title what the change of destination list shows for it.
 */
enum class ContactType(val key: String, val title: String) {
    /**
     * Declaration order sets the ordinals, MY_SELF 0 through STORE 4, so reordering or inserting
     * entries changes the saved kinds.
     */
    MY_SELF("MYSELF", "خودم"),
    NEIGHBOR("NEIGHBOR", "همسایه"),
    FAMILY("FAMILY", "سایر اعضای خانواده"),
    GUARD("GUARD", "نگهبانی ساختمان"),
    STORE("STORE", "فروشگاه"),
}
