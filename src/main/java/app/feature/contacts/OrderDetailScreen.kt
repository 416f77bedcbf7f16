/*
 * Shows one order in a scrolling Compose column: registration date, numbers, amounts, status, an
 * optional locker destination, the parcels, the sender and receiver cards, and the action buttons.
 * The order given to the constructor is only sent to the view model as an OrderEventData event.
 * What gets drawn comes back through the ScreenState passed to Content, so nothing appears until
 * that state holds an order. The view model and effect handler come from Koin through
 * ServiceLazyProvider, with kinds 0 and 1.
 */
package app.feature.contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import app.cards.AddressCard
import app.compose.ActionButton
import money.PriceFormat.format as formatThousands
import app.order3.OrderListResult
import org.koin.core.component.KoinComponent as Identifiable
import app.estimate.ui.BaseEstimateScreen
import app.util.LockerIcon
import app.util.ParcelItem
import app.ui.ComposeUtils.formatPrice
import contract.ScreenState
import app.util.toEnglishDigits

/**
 * ordersTab is kept as a property because Content reads it on every composition to decide whether
 * the action buttons appear; the order itself is not stored.
 */
class OrderDetailScreen(order: OrderListResult, val ordersTab: Int) : BaseEstimateScreen(), Identifiable {
    /**
     * Resolved on first access, which happens in the init block below, so the Koin lookup runs
     * during construction; the cast holds because ServiceLazyProvider kind 0 asks Koin for
     * ScreenViewModel.
     */
    override val viewModel: ScreenViewModel by lazy { ServiceLazyProvider(this, 0).invoke() as ScreenViewModel }
    override val effectHandler: ScreenEffectHandler by lazy { ServiceLazyProvider(this, 1).invoke() as ScreenEffectHandler }

    /**
     * Must stay below the two lazy declarations: initializers run in textual order, and reading
     * viewModel before its delegate is assigned would fail.
     */
    init {
        // Sent once per screen instance; recompositions read the order back from state, not from
        // this parameter.
        viewModel.onEvent(OrderEventData(order))
    }

    override val title: String
        get() = "جزئیات سفارش"

    @Composable
    fun showPlaceholder() {
        app.callbacks.ShowPlaceholder()
    }

    @Composable
    override fun Content(state: ScreenState) {
        // Throws ClassCastException if the state is any ScreenState other than this feature's
        // State.
        val screenState = state as State
        // The header (title bar) is drawn by the base, BaseTitleScreen.Content.
        val order = screenState.order

        // While the state holds no order, the body draws nothing at all.
        if (order != null) {
            // lockerId acts as the status flag here: "0" picks the secondary badge colour below
            // and, together with ordersTab, gates the action buttons.
            val status = order.lockerId
            val parcels = order.parcels

            // ستون اصلی صفحه (scrolls: the base draws the content in a plain column)
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(16.dp))

                showTitledButton(
                    title = "تاریخ ثبت",
                    text = order.registerDate ?: ""
                )

                Spacer(modifier = Modifier.size(8.dp))

                // Clicking copies the order number; OrderTextCopier kind 0 ignores its string
                // argument and copies nothing when SessionHolder.settings is null.
                showTitledButton(
                    title = "شماره سفارش",
                    text = order.orderNumber ?: "",
                    onClick = { OrderTextCopier(order, 0)("") }
                )

                Spacer(modifier = Modifier.size(8.dp))

                // Kind 1, like any non-zero kind, copies trackNumber instead.
                showTitledButton(
                    title = "شماره قرارداد",
                    text = order.trackNumber ?: "",
                    onClick = { OrderTextCopier(order, 1)("") }
                )

                // محاسبه جمع ارزش مرسوله‌ها
                val parcelSum: Long = parcels?.sumOf { toEnglishDigits(it.value).toLong() } ?: 0L

                Spacer(modifier = Modifier.size(8.dp))

                showTitledButton(
                    title = "مبلغ پرداختی",
                    text = "${order.finalAmount?.let { formatPrice(it) }} تومان"
                )

                // parcelSum totals each parcel's value after it passes through toEnglishDigits;
                // with no parcels list it is 0.
                showTitledButton(
                    title = "ارزش مرسوله ها",
                    text = formatThousands(parcelSum) + " تومان"
                )

                Spacer(modifier = Modifier.size(8.dp))

                // Text comes from order.canceled; the background is secondary only when status
                // equals "0", and error otherwise.
                showTitledButton(
                    title = "وضعیت",
                    text = order.canceled ?: "",
                    backgroundColor = if (status == "0") MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error
                )

                // ==================================================================================
                // بخش مقصد لاکر
                // ==================================================================================
                val lockerLocation = order.lockerLocation
                // Held in a local val so the null check smart-casts it inside the click lambda
                // too; with no locker location the whole row is skipped.
                if (lockerLocation != null) {
                    Spacer(modifier = Modifier.size(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "مقصد لاکر",
                            color = MaterialTheme.colorScheme.onTertiary
                        )
                        // With weight 1f and a transparent colour it takes the row's free width,
                        // which pushes the view link to the far end.
                        showSeparator(Modifier.weight(1f), Color.Transparent)
                        // Only this label is clickable, not the whole row; it calls
                        // showLockerLocation with the location.
                        Text(
                            text = "نمایش" + " \uD83D\uDC41\uFE0F\u200D\uD83D\uDDE8\uFE0F",
                            modifier = Modifier.clickable { showLockerLocation(lockerLocation) },
                            color = MaterialTheme.colorScheme.secondary,
                            fontSize = 14.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.size(16.dp))

                if (parcels != null) {
                    // Each parcel is drawn in its toEntity() form, but the click hands the
                    // original item to openParcelDetail; a null or empty list draws no parcels.
                    for (oldParcel in parcels) {
                        val parcel = oldParcel.toEntity()

                        ParcelItem(
                            parcel,
                            onClick = { openParcelDetail(oldParcel) }
                        )
                    }
                }

                Spacer(modifier = Modifier.size(16.dp))

                // ==================================================================================
                // بخش فرستنده
                // ==================================================================================
                val senderName = "${order.senderName} ${order.senderLastName}"
                val senderMobile = order.senderCellNumber ?: ""
                // For example, originText "Street A", originUnit "3", originFloor null, originNo
                // "12", originCity "City" and originPostalCode "12345" give "Street A، 3 ، 12،
                // City، 12345"; a floor of "2" inserts "، 2" after "3 ".
                val settlementAddress = order.originText + "، " +
                        order.originUnit + " " + (if (order.originFloor != null) "، ${order.originFloor}" else "") +
                        "، ${order.originNo}" + "، ${order.originCity}" + "، ${order.originPostalCode}"

                // Tapping the card calls showSenderDetails with the whole order.
                AddressCard(
                    title = "فرستنده",
                    name = senderName,
                    mobile = senderMobile,
                    address = settlementAddress,
                    onClick = { showSenderDetails(order) }
                )

                Spacer(modifier = Modifier.size(16.dp))

                // ==================================================================================
                // بخش گیرنده
                // ==================================================================================
                val receiverFullName = "${order.receiverName} ${order.receiverLastName}"
                val receiverMobile = order.receiverCellNumber ?: ""
                // Built the same way as the sender address, but from the destination fields.
                val receiverAddress = order.destinationText + "،" +
                        order.destinationUnit + " " + (if (order.destinationFloor != null) "، ${order.destinationFloor}" else "") +
                        "، ${order.destinationNo}" + "، ${order.destinationCity}" + "، ${order.destinationPostalCode}"

                AddressCard(
                    title = "گیرنده",
                    name = receiverFullName,
                    mobile = receiverMobile,
                    address = receiverAddress,
                    onClick = { showReceiverDetails(order) }
                )

                Spacer(modifier = Modifier.size(32.dp))

                // دکمه‌های عملیات سفارش
                if (status == "0" || ordersTab == 0) {
                    // Shown only when status is "0" or the screen was opened from tab 0; otherwise
                    // the screen goes straight to the divider and the reorder button.
                    Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                        TextButton(
                            onClick = {},
                            modifier = Modifier.weight(1f),
                            enabled = false,
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                            interactionSource = remember { MutableInteractionSource() },
                            content = TextButtonLambda.delayButtonContent
                        )

                        Spacer(modifier = Modifier.size(12.dp))

                        // Passes the order to openOrderAction; its label comes from
                        // TextButtonLambda.complaintButtonContent.
                        TextButton(
                            onClick = { openOrderAction(order) },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                            interactionSource = remember { MutableInteractionSource() },
                            content = TextButtonLambda.complaintButtonContent
                        )

                        Spacer(modifier = Modifier.size(12.dp))

                        // The same flag enables the button and tells PickupTimeButtonContent
                        // whether to draw at full or faded alpha, so the look matches whether it
                        // can be clicked.
                        val pickupEditable = order.pickupEditStatus == "0"
                        // The content lambda's receiver is the button's RowScope, which is passed
                        // on as this.
                        TextButton(
                            onClick = { changePickupTime() },
                            modifier = Modifier.weight(1f),
                            enabled = pickupEditable,
                            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                            interactionSource = remember { MutableInteractionSource() },
                            content = { PickupTimeButtonContent(pickupEditable).invoke(this) }
                        )
                    }

                    Spacer(modifier = Modifier.size(32.dp))

                    // Shown under the same condition as the row above; passes the order to
                    // changeDestinationToLocker.
                    PrimaryButton(
                        text = "تغییر مقصد به لاکر",
                        icon = LockerIcon,
                        onClick = { changeDestinationToLocker(order) }
                    )

                    Spacer(modifier = Modifier.size(16.dp))
                }

                HorizontalDivider()

                // Reorder is offered for every loaded order, whatever its status or tab.
                ActionButton(
                    text = "سفارش دوباره",
                    onClick = { reorder(order) }
                )

                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
