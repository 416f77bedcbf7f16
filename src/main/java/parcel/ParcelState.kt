/*
 * Holds one mutable form object per order step, plus the chosen address type, which starts at
 * SENDER. Steps share progress by reading and replacing these fields on the single instance they
 * are given.
 */
package parcel

import contact2.GetContactResult
import parcel.address.AddressType

/**
 * The order being placed, shared by its steps: sender, receiver, parcels, packaging and invoice.
 * Built once per order by the Koin definitions (FirstModuleDefinitions, kind 5).
 */
class ParcelState {
    var addressType: AddressType = AddressType.SENDER
    var sender = SenderScreenData()
    var receiver = ReceiverScreenData()
    var listParcel = ListParcelScreenData()
    var addParcel = AddParcelScreenData()
    var factor = FactorScreenData()
    /** The user's saved contacts, once the sender's step has loaded them. */
    var contacts: GetContactResult? = null
}
