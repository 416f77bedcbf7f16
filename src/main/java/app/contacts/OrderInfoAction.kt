/*
 * Builds a contact insert request from one side of an order and hands it to the screen's event
 * handler when called as a no-argument function. Because it implements () -> Unit, an instance can
 * be passed wherever a plain click callback is taken. The flag picks between the order's origin
 * fields and its receiver and destination fields. The display name is read from shared mutable
 * state.
 */
package app.contacts

import androidx.compose.runtime.MutableState
import app.contact.serialization.ContactInsertRequest
import app.feature.contacts.InsertContactEvent
import app.feature.contacts.OrderDetailScreen
import app.order3.OrderListResult

// Sends the order's sender or receiver details as a new contact.
class OrderInfoAction(
    val displayName: MutableState<String>,
    val events: OrderDetailScreen,
    val order: OrderListResult,
    val pickupAsDestination: Boolean
) : () -> Unit {
    /**
     * The request is built fresh on each call, so the display name is whatever the state holds at
     * that moment, not at construction.
     */
    override fun invoke() {
        // True maps the origin fields, false maps the receiver name and destination address
        // fields. Null strings become empty through orEmpty, while coordinates and postal code
        // keep their nullability and pass through unchanged; countryId is fixed to "1" on both
        // sides.
        val contact = when (pickupAsDestination) {
            true -> ContactInsertRequest(
                name = order.originName.orEmpty(),
                nationalId = order.originNationalId.orEmpty(),
                lastName = order.originLastName.orEmpty(),
                cellNumber = order.originCellNumber.orEmpty(),
                countryId = "1",
                cityId = order.originCityId.orEmpty(),
                lat = order.originLat,
                lon = order.originLon,
                postalCode = order.originPostalCode,
                text = order.originText.orEmpty(),
                textDetails = order.originTextDetails.orEmpty(),
                addressNo = order.originAddressNo.orEmpty(),
                addressUnit = order.originAddressUnit.orEmpty(),
                displayName = displayName.value
            )

            else -> ContactInsertRequest(
                name = order.receiverName.orEmpty(),
                nationalId = order.receiverNationalId.orEmpty(),
                lastName = order.receiverLastName.orEmpty(),
                cellNumber = order.receiverCellNumber.orEmpty(),
                countryId = "1",
                cityId = order.destinationCityId.orEmpty(),
                lat = order.destinationLat,
                lon = order.destinationLon,
                postalCode = order.destinationPostalCode,
                text = order.destinationText.orEmpty(),
                textDetails = order.destinationTextDetails.orEmpty(),
                addressNo = order.destinationAddressNo.orEmpty(),
                addressUnit = order.destinationAddressUnit.orEmpty(),
                displayName = displayName.value
            )
        }

        // Nothing is persisted here; the built request is only wrapped in an InsertContactEvent
        // and given to the screen's onEvent.
        events.onEvent(InsertContactEvent(contact))
    }
}
