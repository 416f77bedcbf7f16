package contact

/**
 * Who takes the parcel when the order's receiver is not there (the order's second receiver); the
 * ordinal is the kind the second receiver is saved under.
 */
enum class ContactType {
    MY_SELF,
    NEIGHBOR,
    FAMILY,
    GUARD,
    STORE,
}
