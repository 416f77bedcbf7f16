/*
 * Builds two checkout views: an order review layout and a row of weight and length inputs.
 * renderContent reads the order from reviewModel and stacks a summary, sender and receiver cards,
 * one entry per parcel, then the bottom bar. Its edit, location and pickup callbacks call back
 * into this screen. renderPage uses index to choose estimateModel or deliveryModel and binds both
 * fields to that model, so each keystroke goes through the model's fill callbacks rather than
 * local state. A keyboard action on the weight field moves focus to the length field.
 */
package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import app.estimate.ui.BaseEstimateScreen
import app.estimate.ui.LengthUnitLabel
import app.estimate.ui.WeightUnitLabel
import contract.ScreenState
import app.order.OrderSummary
import app.review.ReviewState
import app.review.actions.ReviewBottomBar
import app.review.header.ReviewTopBar
import app.screen.Screen
import app.screen.Titled
import app.ui.components.ContactCard
import app.ui.spacing.Gap
import app.ui.widgets.InputField
import app.ui.widgets.ParcelItem
import app.validation.input.ValueEnvelope
import app.validation.input.WeightEnvelope

/**
 * index is only compared with 11 in renderPage: 11 binds the inputs to estimateModel, and any
 * other value binds them to deliveryModel.
 */
class AddressScreen(val index: Int) : BaseEstimateScreen(), Screen, Titled {
    @Composable
    private fun renderContent(uiState: ScreenState) {
        // The cast requires a ReviewState, and any other ScreenState throws ClassCastException.
        // The state is passed to both bars and supplies mapMarker for the receiver card.
        val state = uiState as ReviewState
        ReviewTopBar(this, state)
        Column(modifier = Modifier.fillMaxWidth(1f).padding(16.dp)) {
            OrderSummary(reviewModel.order)
            Spacer(modifier = Modifier.height(24.dp))

            val sender = reviewModel.order.sender
            // The sender's first and last name, mobile phone and province use !!, so each must be
            // set before this card is composed or a NullPointerException is thrown. Address parts
            // are joined in a fixed order: country, province, city, address text, postal code.
            ContactCard(
                title = "فرستنده",
                name = "${sender.agentFirstName!!} ${sender.agentLastName!!}",
                phoneNumber = sender.senderMobilePhone!!,
                address = "${sender.country?.name}، ${sender.province!!.name}، ${sender.city}، ${sender.addressText}، ${sender.postalCode}",
                onEditClick = { editSender() }
            )
            HorizontalDivider()

            val receiver = reviewModel.order.receiver
            // all returns true for an empty parcel list, which leaves isPudo to the country flag
            // alone. A parcel with a null packageType fails, since null never equals "1". Example:
            // country "1" with parcel flags "1" and "0" gives false.
            val allParcelsPudo = reviewModel.order.parcels.items.all { it.packageType?.pudoEnabled == "1" }
            val receiverAddress = "${receiver.country?.name}، ${receiver.province?.name}، ${receiver.city}، ${receiver.addressText}، ${receiver.postalCode}"
            // A pickup point is offered only when the receiver's country and every parcel allow it.
            val isPudo = receiver.country?.pudoEnabled == "1" && allParcelsPudo
            ContactCard(
                title = "گیرنده",
                name = "${receiver.agentFirstName!!} ${receiver.agentLastName!!}",
                phoneNumber = receiver.receiverMobilePhone!!,
                address = receiverAddress,
                isPudo = isPudo,
                location = state.mapMarker,
                onLocationClick = { showReceiverLocation() },
                onPudoClick = { selectPickupPoint() },
                onEditClick = { editReceiver() }
            )
            HorizontalDivider()

            // Each click lambda captures its own loop parcel, so editParcel receives the parcel
            // that was tapped.
            for (parcel in reviewModel.order.parcels.items) {
                ParcelItem(parcel, onClick = { editParcel(parcel) })
            }
            HorizontalDivider()
        }
        ReviewBottomBar(this, state)
        Gap(120)
    }

    @Composable
    override fun renderPage() {
        // The two branches build the same layout and differ only in which model backs the fields.
        if (index == 11) {
            // remember keeps each FocusRequester across recompositions, so the requester attached
            // to the length field is the same one the weight field's action targets.
            val weightFocus = remember { FocusRequester() }
            val lengthFocus = remember { FocusRequester() }
            Row(modifier = Modifier.fillMaxWidth(1f)) {
                Column(modifier = Modifier.weight(1f)) {
                    // Value and text both come from estimateModel.weight. Each change is passed as
                    // a string to setWeightFillCallback, and any keyboard action moves focus on to
                    // the length field.
                    InputField(
                        value = WeightEnvelope(estimateModel.weight.value.value),
                        label = "*",
                        modifier = Modifier.focusRequester(weightFocus),
                        text = estimateModel.weight.value.value,
                        fieldType = FieldType.NUMBER_WEIGHT_ENVELOPE,
                        keyboardActions = KeyboardActions(onAny = { lengthFocus.requestFocus() }),
                        trailingContent = { WeightUnitLabel() },
                        onValueChange = { estimateModel.setWeightFillCallback(it.toString()) }
                    )
                }
                Gap(16)
                // Weights 1 and 1.5 split the width left after the Gap in a 2:3 ratio between the
                // weight and length columns.
                Column(modifier = Modifier.weight(1.5f)) {
                    // This field ends the chain with ImeAction.Done and sets no keyboardActions,
                    // so it moves focus nowhere. Changes go to setLenFillCallback.
                    InputField(
                        value = ValueEnvelope(estimateModel.length.value.value),
                        label = "*",
                        modifier = Modifier.focusRequester(lengthFocus),
                        text = estimateModel.length.value.value,
                        fieldType = FieldType.NUMBER,
                        trailingContent = { LengthUnitLabel() },
                        imeAction = ImeAction.Done,
                        onValueChange = { estimateModel.setLenFillCallback(it.toString()) }
                    )
                }
            }
        } else {
            val weightFocus = remember { FocusRequester() }
            val lengthFocus = remember { FocusRequester() }
            Row(modifier = Modifier.fillMaxWidth(1f)) {
                Column(modifier = Modifier.weight(1f)) {
                    // Mirrors the estimate branch field for field, but reads and writes
                    // deliveryModel.weight and deliveryModel.length.
                    InputField(
                        value = WeightEnvelope(deliveryModel.weight.value.value),
                        label = "*",
                        modifier = Modifier.focusRequester(weightFocus),
                        text = deliveryModel.weight.value.value,
                        fieldType = FieldType.NUMBER_WEIGHT_ENVELOPE,
                        keyboardActions = KeyboardActions(onAny = { lengthFocus.requestFocus() }),
                        trailingContent = { WeightUnitLabel() },
                        onValueChange = { deliveryModel.setWeightFillCallback(it.toString()) }
                    )
                }
                Gap(16)
                Column(modifier = Modifier.weight(1.5f)) {
                    InputField(
                        value = ValueEnvelope(deliveryModel.length.value.value),
                        label = "*",
                        modifier = Modifier.focusRequester(lengthFocus),
                        text = deliveryModel.length.value.value,
                        fieldType = FieldType.NUMBER,
                        trailingContent = { LengthUnitLabel() },
                        imeAction = ImeAction.Done,
                        onValueChange = { deliveryModel.setLenFillCallback(it.toString()) }
                    )
                }
            }
        }
    }
}
