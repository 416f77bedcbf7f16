/*
 * Four address steps; ParcelState.reset sets the first, SENDER, as the open one again.
 */
package parcel.address

/**
 * Which address step of the order is open.
 */
enum class AddressType {
    SENDER,
    RECEIVER,
    FACTOR,
    INSERT_PARCEL,
}
