/*
 * Renders, inside a Compose column, either a cost breakdown for a chosen delivery option or locker
 * markers on a shared map, choosing by the integer kind fixed at construction. The five untyped
 * properties are cast inside each branch, so each kind needs its own argument layout: the
 * secondary constructor fixes the layout for kind 1, and the else branch expects a different one.
 * The cost branches parse amounts from the option and pickup record into Long values. They also
 * write the shown totals back into the passed state and into the screen's factor while composing.
 * The map branches pass the factor's locker list, a flag, a coordinate pair and a remembered pick
 * callback to MapHolder's controller.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.CartAction
import app.checkout.AddressScreen
import app.checkout.State as OrderState
import app.cart.CartAction as DiscountAction
import money.PriceFormat.format as formatAmount
import app.generated.resources.Res
import app.generated.resources.service_icon
import app.ui.map.MapHolder
import app.order2.InsertOrderResultItem
import app.order2.OptionResult
import app.order2.PickupOptionsResult
import app.mapping.State as ShipmentState
import forms.TextFormat.displayAmount as formatPrice
import forms.TextFormat.digitsOf as normalizeNumber
import app.ui.components.PrimaryButton
import app.ui.common.VerticalSpacer as VerticalSpace
import app.action.OrderSelectHandler as LocationCallback
import app.ui.label.LabeledValue as LabelValueRow
import app.order2.LockerResult
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.painterResource

/**
 * Card contents selected by [kind]: 0 and 2 show the cost summary of an order or a shipment,
 * 1 and any other value show the locker map. The properties hold different objects per kind.
 */
class ReportCardContent(
    summary: Any?,
    amountRecord: Any?,
    items: Any?,
    editState: Any?,
    viewModel: Any?,
    val kind: Int,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Each property only re-exposes its constructor argument as Any?, and every branch casts it to
     * the type it expects, so an object of another type for the chosen kind fails with a
     * ClassCastException when the card composes.
     */
    val viewModel: Any? = viewModel
    val summary: Any? = summary
    val amountRecord: Any? = amountRecord
    val items: Any? = items
    val editState: Any? = editState

    /**
     * Builds a kind-1 map card: the screen goes to viewModel, the boolean holder to summary and
     * the three states to amountRecord, items and editState, matching the casts made by the kind-1
     * branch.
     */
    constructor(
        viewModel: AddressScreen,
        summary: Ref.BooleanRef,
        amountRecord: MutableState<*>,
        items: MutableState<*>,
        editState: MutableState<*>,
    ) : this(summary, amountRecord, items, editState, viewModel, 1)

    /**
     * Runs on every composition and recomposition of the enclosing column; the scope parameter is
     * not used, and the rows are emitted into the caller's current layout.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                // Kind 0 layout: editState is the order state, amountRecord an optional pickup
                // record, summary the chosen option, items the order result whose first option
                // supplies the collection cost, and viewModel the screen.
                val orderState = editState as OrderState
                val record = amountRecord as PickupOptionsResult?
                val option = summary as OptionResult
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(Res.drawable.service_icon),
                        null,
                        Modifier.size(16.dp),
                        MaterialTheme.colorScheme.onTertiary,
                    )
                    Spacer(Modifier.size(8.dp))
                    // The value shows the option's type and service name separated by a slash.
                    LabelValueRow("\u0633\u0631\u0648\u06cc\u0633", "${option.type} / ${option.serviceName}")
                }
                // Kept for the send total and the discount panel below, which both add it to the
                // record's base price.
                val sendCost = option.shippingCost
                VerticalSpace(8)
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                    formatPrice(option.packageService) + " \u062a\u0648\u0645\u0627\u0646",
                )
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u062d\u0645\u0644",
                    formatPrice(option.shippingCost) + " \u062a\u0648\u0645\u0627\u0646",
                )
                // In this branch the pickup record must be present, since the non-null assertion
                // throws otherwise; the shipment branch instead treats a missing record as zero.
                val checkedRecord = record!!
                val recordTax = checkedRecord.tax
                val recordSendCost = checkedRecord.basePrice
                // toLong fails on text that is not a whole number, unlike the toLongOrNull used
                // for the discount, so the record and option amounts must parse.
                val taxAmount = normalizeNumber(recordTax).toLong()
                // The tax row sums two taxes: for example, an option tax of 9000 and a record tax
                // of 1800 show 10800.
                LabelValueRow(
                    "\u0645\u0627\u0644\u06cc\u0627\u062a \u0628\u0631 \u0627\u0631\u0632\u0634 \u0627\u0641\u0632\u0648\u062f\u0647",
                    formatAmount(normalizeNumber(option.tax).toLong() + taxAmount) + " \u062a\u0648\u0645\u0627\u0646",
                )
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u062c\u0628\u0631\u0627\u0646 \u062e\u0633\u0627\u0631\u062a",
                    formatPrice(option.specialService) + " \u062a\u0648\u0645\u0627\u0646",
                )
                // The options list must be non-null here, or the !! throws during composition.
                val firstOption = (items as InsertOrderResultItem).options!![0] as OptionResult?
                // When there is no first option or it has no cod, the string template
                // below renders the literal text "null" before the currency label.
                val collectCost = firstOption?.cod?.let { formatPrice(it) }
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc",
                    "$collectCost \u062a\u0648\u0645\u0627\u0646",
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Text("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644")
                    // Send total adds the option's shipping cost to the record's base price: for
                    // example, 50000 + 20000 gives 70000.
                    val sendTotal = normalizeNumber(sendCost).toLong() + normalizeNumber(recordSendCost).toLong()
                    // Written during composition, so the order state holds the last total drawn,
                    // and it is rewritten each time this row recomposes.
                    orderState.costOrder = sendTotal
                    Text(
                        formatAmount(sendTotal) + " \u062a\u0648\u0645\u0627\u0646",
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                // The discount panel appears only while the order state reports an active code;
                // otherwise amountPayment is not written by this branch.
                if (orderState.isActiveDiscountCode) {
                    // Here viewModel must be the address screen, since the discount figures come
                    // from its user model's factor.
                    val screen = viewModel as AddressScreen
                    Column(
                        Modifier.padding(16.dp)
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            val baseSendCost = normalizeNumber(sendCost).toLong()
                            // Repeats the send total computed in the row above.
                            LabelValueRow(
                                "\u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644",
                                formatAmount(normalizeNumber(recordSendCost).toLong() + baseSendCost) +
                                    " \u062a\u0648\u0645\u0627\u0646",
                            )
                            // When the factor has no discount result or value, the row shows the
                            // text null before the minus sign and currency label.
                            val discountText = screen.getUserModel().factor.calculateDiscountAmountResult?.discountValue?.let { formatPrice(it) }
                            LabelValueRow(
                                "\u06a9\u0633\u0631 \u062a\u062e\u0641\u06cc\u0641",
                                "$discountText - \u062a\u0648\u0645\u0627\u0646",
                                valueColor = MaterialTheme.colorScheme.primary,
                            )
                            HorizontalDivider(Modifier.padding(vertical = 16.dp))
                            val payableBase = normalizeNumber(sendCost).toLong()
                            val total = normalizeNumber(recordSendCost).toLong() + payableBase
                            // A missing discount, or one whose text does not parse as Long, counts
                            // as 0, so payable equals the total; with a 10000 discount, 70000
                            // becomes 60000.
                            val discountAmount = screen.getUserModel().factor.calculateDiscountAmountResult?.discountValue
                                ?.let { normalizeNumber(it) }?.toLongOrNull() ?: 0L
                            val payable = total - discountAmount
                            LabelValueRow(
                                "\u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a",
                                formatAmount(payable) + " \u062a\u0648\u0645\u0627\u0646",
                                valueColor = MaterialTheme.colorScheme.primary,
                            )
                            // Stores the payable amount as decimal text on the factor during
                            // composition, so it follows the last value drawn.
                            screen.getUserModel().factor.amountPayment = payable.toString()
                            Spacer(Modifier.size(16.dp))
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                                // Keyed on the screen and option, so a new action is built only
                                // when either changes. DiscountAction is an import alias of
                                // CartAction, so this branch and the shipment branch create the
                                // same type with a different integer.
                                val onRemoveDiscount = remember(screen, option) { DiscountAction(screen, 1, option) }
                                PrimaryButton(
                                    text = "\u062d\u0630\u0641 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641",
                                    onClick = onRemoveDiscount,
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                val longitudeState = items as MutableState<*>
                // Kind 1 layout, set by the secondary constructor: amountRecord holds latitude,
                // items holds longitude, editState the picked locker and summary the boolean
                // holder.
                val latitudeState = amountRecord as MutableState<*>
                val controller = MapHolder.controller
                // With no map controller available, the branch draws nothing.
                if (controller != null) {
                    val lockers = (viewModel as AddressScreen).getUserModel().factor.listLockers
                    // A missing locker list becomes an empty list below, so the controller is
                    // still called.
                    val lockerList = lockers?.lockers
                    val flag = (summary as Ref.BooleanRef).element
                    // Each coordinate state's value must be a non-null Number, or the cast fails
                    // during composition.
                    val latitude = (latitudeState.value as Number).toDouble()
                    val longitude = (longitudeState.value as Number).toDouble()
                    val pickedState = editState as MutableState<*>
                    // remember has no keys, so the callback made in the first composition, with
                    // the three states it captured then, is reused on every recomposition at this
                    // position.
                    val onPick = remember { LocationCallback(pickedState as MutableState<LockerResult>, latitudeState as MutableState<Double>, longitudeState as MutableState<Double>, 0) }
                    controller.showMarkers(lockerList.orEmpty(), flag, latitude, longitude, onPick as (Any?) -> Unit)
                }
            }
            2 -> {
                // Kind 2 uses the same layout as kind 0, except that editState is the shipment
                // state and a missing record is allowed.
                val shipmentState = editState as ShipmentState
                val record = amountRecord as PickupOptionsResult?
                val option = summary as OptionResult
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(Res.drawable.service_icon),
                        null,
                        Modifier.size(16.dp),
                        MaterialTheme.colorScheme.onTertiary,
                    )
                    Spacer(Modifier.size(8.dp))
                    LabelValueRow("\u0633\u0631\u0648\u06cc\u0633", "${option.type} / ${option.serviceName}")
                }
                val sendCost = option.shippingCost
                VerticalSpace(8)
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                    formatPrice(option.packageService) + " \u062a\u0648\u0645\u0627\u0646",
                )
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u062d\u0645\u0644",
                    formatPrice(option.shippingCost) + " \u062a\u0648\u0645\u0627\u0646",
                )
                // A null record or tax counts as 0, so the row then shows only the option's tax.
                val taxAmount = record?.tax?.let { normalizeNumber(it) }?.toLong() ?: 0L
                LabelValueRow(
                    "\u0645\u0627\u0644\u06cc\u0627\u062a \u0628\u0631 \u0627\u0631\u0632\u0634 \u0627\u0641\u0632\u0648\u062f\u0647",
                    formatAmount(normalizeNumber(option.tax).toLong() + taxAmount) + " \u062a\u0648\u0645\u0627\u0646",
                )
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u062c\u0628\u0631\u0627\u0646 \u062e\u0633\u0627\u0631\u062a",
                    formatPrice(option.specialService) + " \u062a\u0648\u0645\u0627\u0646",
                )
                val options = (items as InsertOrderResultItem).options
                // A null options list yields a null cost, and the row then shows the text null
                // before the currency label; when the list exists, its element at index 0 is read.
                val collectCost = (options?.get(0) as OptionResult?)?.cod?.let { formatPrice(it) }
                LabelValueRow(
                    "\u0647\u0632\u06cc\u0646\u0647 \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc",
                    "$collectCost \u062a\u0648\u0645\u0627\u0646",
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Text("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644")
                    val baseCost = normalizeNumber(sendCost).toLong()
                    // Base price falls back to 0 without a record: for example, a shipping cost of
                    // 50000 alone gives a total of 50000.
                    val recordSendCost = record?.basePrice?.let { normalizeNumber(it) }?.toLong() ?: 0L
                    val sendTotal = baseCost + recordSendCost
                    // Rewritten on each recomposition, like the cost in the order branch.
                    shipmentState.costOrder = sendTotal
                    Text(
                        formatAmount(sendTotal) + " \u062a\u0648\u0645\u0627\u0646",
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                if (shipmentState.isActiveDiscountCode) {
                    val screen = viewModel as AddressScreen
                    Column(
                        Modifier.padding(16.dp)
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            val baseSendCost = normalizeNumber(sendCost).toLong()
                            // The same base-price fallback is recomputed here and again for the
                            // payable amount below.
                            val recordSendCost = record?.basePrice?.let { normalizeNumber(it) }?.toLong() ?: 0L
                            LabelValueRow(
                                "\u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644",
                                formatAmount(baseSendCost + recordSendCost) + " \u062a\u0648\u0645\u0627\u0646",
                            )
                            // The discount is read from the checkout's factor, as in the order branch.
                            val discountText = screen.getUserModel().factor.calculateDiscountAmountResult?.discountValue?.let { formatPrice(it) }
                            LabelValueRow(
                                "\u06a9\u0633\u0631 \u062a\u062e\u0641\u06cc\u0641",
                                "$discountText - \u062a\u0648\u0645\u0627\u0646",
                                valueColor = MaterialTheme.colorScheme.primary,
                            )
                            HorizontalDivider(Modifier.padding(vertical = 16.dp))
                            val payableBase = normalizeNumber(sendCost).toLong()
                            val payableRecordCost = record?.basePrice?.let { normalizeNumber(it) }?.toLong() ?: 0L
                            val total = payableBase + payableRecordCost
                            // As in the order branch, an absent or unparseable discount counts as
                            // 0 and leaves payable equal to the total.
                            val discountAmount = screen.getUserModel().factor.calculateDiscountAmountResult?.discountValue
                                ?.let { normalizeNumber(it) }?.toLongOrNull() ?: 0L
                            val payable = total - discountAmount
                            LabelValueRow(
                                "\u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a",
                                formatAmount(payable) + " \u062a\u0648\u0645\u0627\u0646",
                                valueColor = MaterialTheme.colorScheme.primary,
                            )
                            screen.getUserModel().factor.amountPayment = payable.toString()
                            Spacer(Modifier.size(16.dp))
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                                // Builds the same remembered action type as the order branch, with
                                // a different integer, and rebuilds it only when the screen or
                                // option changes.
                                val onRemoveDiscount = remember(screen, option) { CartAction(screen, 10, option) }
                                PrimaryButton(
                                    text = "\u062d\u0630\u0641 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641",
                                    onClick = onRemoveDiscount,
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // This layout differs from kind 1: summary holds the screen, amountRecord the
                // boolean holder, items latitude, editState longitude and viewModel the picked
                // locker. Objects for this branch therefore come from the primary constructor.
                val longitudeState = editState as MutableState<*>
                val latitudeState = items as MutableState<*>
                val controller = MapHolder.controller
                if (controller != null) {
                    val lockers = (summary as AddressScreen).getUserModel().factor.listLockers
                    val lockerList = lockers?.lockers
                    // The boolean is read once per composition and passed to the controller
                    // together with the coordinates.
                    val flag = (amountRecord as Ref.BooleanRef).element
                    val latitude = (latitudeState.value as Number).toDouble()
                    val longitude = (longitudeState.value as Number).toDouble()
                    val pickedState = viewModel as MutableState<*>
                    // Same unkeyed remember as in kind 1, built with a different final integer.
                    val onPick = remember { LocationCallback(pickedState as MutableState<LockerResult>, latitudeState as MutableState<Double>, longitudeState as MutableState<Double>, 1) }
                    // Uses the same argument order as kind 1: locker list, flag, latitude,
                    // longitude and the pick callback.
                    controller.showMarkers(lockerList.orEmpty(), flag, latitude, longitude, onPick as (Any?) -> Unit)
                }
            }
        }
    }
}
