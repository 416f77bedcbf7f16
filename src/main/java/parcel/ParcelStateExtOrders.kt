/*
 * Resets every step of the order by assigning fresh default objects, so code still holding an old
 * step's data keeps its values.
 */
package parcel

import parcel.address.AddressType

/** Starts the order over: the sender's step first and every step's fields empty, as a new ParcelState. */
fun ParcelState.reset() {
    addressType = AddressType.SENDER
    sender = SenderScreenData()
    receiver = ReceiverScreenData()
    listParcel = ListParcelScreenData()
    addParcel = AddParcelScreenData()
    factor = FactorScreenData()
}
