/*
 * Checks that the parcel list holds at least one entry, giving a fixed message when it is empty.
 * It also builds the order inquiry from the two chosen cities' ids and the parcel list.
 */
package parcel

import app.order.model.OrderInquiryModel

/**
 * The parcel list's check before its inquiry (ParcelViewModel): the list must hold a parcel; null
 * when it passes.
 */
val ListParcelScreenData.validationError: String?
    get() = if (listParcel.isEmpty()) "حداقل یک بسته ثبت کنید" else null

/**
 * Builds the order's inquiry from the sender's and receiver's cities and the listed parcels; the
 * sender and receiver steps must have their cities selected.
 */
fun ListParcelScreenData.buildOrder(sender: SenderScreenData, receiver: ReceiverScreenData) {
    // The inquiry is stored on the receiver, not returned. A missing city makes !! throw
    // NullPointerException before anything is assigned.
    orderInquiryModel = OrderInquiryModel(
        destinationCity = receiver.destinationCitySelected!!.id,
        originCity = sender.originCitySelected!!.id,
        parcels = listParcel
    )
}
