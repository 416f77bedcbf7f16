/*
 * Serves several list pages from one ServiceListScreen subclass, picking by the kind fixed at
 * construction which view model and effect handler back the screen and how each hook draws. The
 * viewModel and effectHandler overrides resolve their objects lazily, from Koin's global context
 * or from ServiceFactory, on first access. Each rendering hook gets a ScreenState and casts it,
 * and the row items, to the types its kind implies, so a kind and its bound view model must agree.
 * Tracking returns no rows from items; TopContent instead draws the timeline itself by calling
 * Item once per state.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bank.GetBankCardsResult
import bankInfo.BankAccountSummary
import bankInfo.BankCardRow
import bankcard.viewmodel.ServiceFactory
import bankcard.viewmodel.State as BankInfoState
import bankcard.viewmodel.BankCardViewModel as BankInfoViewModel
import app.ui.AppCard
import changeDestination.response.OrderChangeDestinationResponse
import changeDestinationList.ChangeDestinationModel
import changeDestinationList.ChangeDestinationState
import changeDestinationList.ChangeDestinationViewModel
import changeDestinationList.openSecondReceiverForm
import changeDestinationList.contractNumber
import changeDestinationList.receiver
import changeDestinationList.requestDate
import changeDestinationList.secondReceiver
import common.MainButton
import app.ui.base.SecondaryButton
import components.VGap
import containers.HeaderBox
import dialog.AppDialog
import icons.Icons
import app.estimate.ui.ServiceListScreen
import app.estimate.ui.TitleBar
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ui.components.navigateBack
import org.koin.core.context.GlobalContext
import ui.components.EffectHandler
import ui.components.StateStore
import app.data.ticket.TicketsResult as OrderDetails
import receiver.SecondReceiverType
import app.screen.Screen
import contract.ScreenState
import strings.Strings
import app.theme.AccentColor
import tracking.TrackingModel
import tracking.TrackingState
import tracking.TrackingSummary
import tracking.TrackingViewModel
import tracking2.TrackingIGTStateResult
import app.ui.label.LabeledValue
import widgets.TimelineConnector

/**
 * List screen shared by four pages, selected by [kind]:
 * 0 my requests, 1 package tracking, 2 change of destination requests, 3 bank information.
 */
class OrderScreen : ServiceListScreen<ScreenState>, Screen {
    /**
     * Fixed at construction; title, TopContent, Footer, Item and items all branch on it.
     */
    private val kind: Int
    /**
     * Holds the screen's view model; it is resolved on first read of value, except in the track
     * number constructor, which reads it at once.
     */
    private val viewModelLazy: Lazy<StateStore>
    /**
     * Holds the effect handler paired with the view model for the same kind, resolved on first
     * access through effectHandler.
     */
    private val modelLazy: Lazy<EffectHandler>

    /**
     * Tracking entry point: sets kind 1 and binds TrackingViewModel and TrackingModel, then passes
     * the track number and details flag to the view model.
     */
    constructor(trackNumber: String, showDetails: Boolean) : super() {
        kind = 1
        viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<TrackingViewModel>() }
        modelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<TrackingModel>() }
        // Forces the lazy here, so the tracking view model exists and is configured before
        // anything else reads viewModel; the cast holds because the initializer just above returns
        // a TrackingViewModel.
        val trackingViewModel = viewModelLazy.value as TrackingViewModel
        trackingViewModel.trackNumber = trackNumber
        trackingViewModel.showDetails = showDetails
    }

    /**
     * Kind 0 and any value other than 2 or 3 bind the requests' (tickets') view model and handler,
     * ReviewViewModel and ReviewEffectHandler. Passing 1 here also lands on that pair, while
     * ListHeader and renderItem then cast the state to TrackingState, so tracking must go through
     * the track number constructor.
     */
    constructor(kind: Int) : super() {
        // Assigned before the when so every branch below can rely on it; each branch must set both
        // lazies, since the vals have no other initializer.
        this.kind = kind
        when (kind) {
            2 -> {
                viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ChangeDestinationViewModel>() }
                modelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ChangeDestinationModel>() }
            }
            3 -> {
                // The bank card page's view model and reducer, as ServiceFactory kinds 0 and 1 resolve them.
                viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceFactory(this, 0)() as StateStore }
                modelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceFactory(this, 1)() as EffectHandler }
            }
            else -> {
                // SYNCHRONIZED makes concurrent first reads agree on one instance per screen.
                viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ReviewViewModel>() }
                modelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ReviewEffectHandler>() }
            }
        }
    }

    /**
     * Kind 3 and any unknown kind fall to the else title.
     */
    override val title: String
        get() = when (kind) {
            0 -> "درخواست\u200cهای من"
            1 -> "رهگیری بسته"
            2 -> "لیست درخواست های تغییر مقصد"
            else -> "اطلاعات بانکی"
        }

    override val effectHandler: EffectHandler
        get() = modelLazy.value

    override val viewModel: StateStore
        get() = viewModelLazy.value

    /**
     * Shows only a title bar built from the kind's title.
     */
    @Composable
    override fun Header() {
        TitleBar(title)
    }

    @Composable
    override fun TopContent(state: ScreenState) {
        // Kind 0 adds nothing above the list, while kind 2 and unknown kinds keep the base
        // screen's content.
        when (kind) {
            0 -> {}
            1 -> {
                val trackingState = state as TrackingState
                val data = trackingState.data
                // True only when data is non-null, has a first result and that result's states
                // list is neither null nor empty.
                if (!data?.firstOrNull()?.states.isNullOrEmpty()) {
                    // The last state feeds the highlighted summary card; an entry may be null,
                    // which the next check guards.
                    val lastState = data[0].states.lastOrNull()
                    if (lastState != null) {
                        val shape = MaterialTheme.shapes.large
                        AppCard(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            backgroundColor = AccentColor,
                            shape = shape
                        ) {
                            TrackingSummary(trackingState, lastState)
                        }
                        // Second card: the full timeline, one Item call per state, drawn here
                        // because items returns nothing for kind 1.
                        AppCard(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            borderColor = MaterialTheme.colorScheme.outlineVariant,
                            backgroundColor = Color.White
                        ) {
                            // The states list checked above, so no entry is null in this path
                            // (the list below the card has no rows for kind 1: items is empty).
                            data[0].states.forEachIndexed { index, item ->
                                Item(trackingState, index, item!!)
                            }
                        }
                    }
                } else if (!trackingState.isLoading) {
                    // (Not while the first answer is awaited: the empty state would read as a
                    // wrong number.)
                    // A first result that carries a status but no states means the order exists
                    // and cannot be tracked yet; the dialog names that status. With no result at
                    // all, the track number is treated as wrong.
                    if (data?.firstOrNull()?.status != null) {
                        // The dialog is non-cancelable and its only button navigates back, so the
                        // user cannot stay on a result that cannot be tracked.
                        val dialog = AppDialog()
                        dialog.title = "عدم امکان رهگیری سفارش"
                        dialog.setSubtitle("سفارش شما در وضعیت ${data[0].status} می\u200cباشد")
                        dialog.confirmText = "متوجه شدم"
                        dialog.dismissText = null
                        dialog.setOnConfirm { navigateBack() }
                        dialog.cancelable = false
                        dialog.show()
                    } else {
                        val dialog = AppDialog()
                        dialog.title = "عدم امکان رهگیری سفارش"
                        dialog.message = "کد رهگیری اشتباه است. درصورت صحیح وارد کردن کد صبر کنید تا ماموران ما بسته را از شما تحویل بگیرند"
                        dialog.confirmText = "متوجه شدم"
                        dialog.dismissText = null
                        dialog.setOnConfirm { navigateBack() }
                        dialog.cancelable = false
                        dialog.show()
                    }
                }
                // Spacing before the list area, added whether or not a card or dialog was
                // produced.
                VGap(16.dp)
            }
            3 -> {
                // Kind 3 needs the bank card view model itself, not only its state, for the
                // account summary; the cast relies on ServiceFactory kind 0 returning that type.
                val bankState = state as BankInfoState
                HeaderBox {
                    BankAccountSummary(bankState, viewModel as BankInfoViewModel)
                }
                VGap(32.dp)
                // Section heading and divider above the bank card rows that items supplies.
                Text("کارت\u200cهای بانکی", modifier = Modifier.padding(horizontal = 16.dp))
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                VGap(16.dp)
            }
            else -> super.TopContent(state)
        }
    }

    @Composable
    override fun Footer(state: ScreenState) {
        // Only tracking replaces the footer; every other kind keeps the base footer.
        when (kind) {
            1 -> {
                val trackingState = state as TrackingState
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    VGap(16.dp)
                    // changing the destination is offered only while the shipment is in progress
                    if (trackingState.data?.firstOrNull()?.status == "جاری") {
                        MainButton(
                            "تغییر مقصد",
                            modifier = Modifier.width(140.dp),
                            icon = painterResource(Icons.editLocation()),
                            textColor = MaterialTheme.colorScheme.onPrimary,
                            iconColor = MaterialTheme.colorScheme.onPrimary,
                            backgroundColor = AccentColor,
                            onClick = { trackingState.changeDestination() }
                        )
                    }
                    VGap(16.dp)
                    // The complaint button has no condition, so it shows for any tracking state,
                    // including one with no data.
                    MainButton(
                        "ثبت شکایت",
                        modifier = Modifier.width(140.dp),
                        icon = painterResource(Icons.newMessage()),
                        textColor = MaterialTheme.colorScheme.onPrimary,
                        iconColor = MaterialTheme.colorScheme.onPrimary,
                        backgroundColor = AccentColor,
                        onClick = { trackingState.submitComplaint() }
                    )
                    VGap(16.dp)
                }
            }
            else -> super.Footer(state)
        }
    }

    @Composable
    override fun Item(state: ScreenState, index: Int, item: Any) {
        // Each branch casts item to the row type its kind's items list produces; kind 0, 1 and
        // bank branches skip items of another type, while kind 2 casts without a check.
        when (kind) {
            0 -> {
                val order = item as? OrderDetails
                if (order != null) {
                    // A new dialog holding the order's detail sheet is built with each row;
                    // tapping the card opens it, and it cannot be dismissed by tapping outside.
                    val dialog = AppDialog()
                    dialog.Host(16.dp) {
                        OrderDetailsSheet(item)
                    }
                    dialog.cancelable = false
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        AppCard(
                            onClick = { dialog.show() },
                            contentPadding = 16.dp
                        ) {
                            OrderCard(order)
                        }
                    }
                }
            }
            1 -> {
                val trackingState = state as TrackingState
                // The number of states in the first result decides the last row; with no data the
                // count is taken as 0.
                val count = trackingState.data?.get(0)?.states?.size
                val line = item as? TrackingIGTStateResult
                if (line != null) {
                    Row(Modifier.fillMaxWidth()) {
                        VGap(16.dp)
                        Column(Modifier.height(80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            val primaryColor = MaterialTheme.colorScheme.primary
                            // Only the last point gets the accent tint. With three states, indices
                            // 0 and 1 are primary with connectors and index 2 is accent without
                            // one; with count 0, no index equals -1, so every point is primary and
                            // none has a connector.
                            val tint = if (index == (count ?: 0) - 1) AccentColor else primaryColor
                            Icon(painterResource(Icons.trackingPoint()), contentDescription = null, tint = tint)
                            // the connector is drawn below every point but the last one
                            if (index < (count ?: 0) - 1) {
                                TimelineConnector(Modifier.weight(1f), MaterialTheme.colorScheme.primary)
                            }
                        }
                        VGap(16.dp)
                        Column(Modifier.height(80.dp)) {
                            Text(line.stateTitle)
                            // A missing operation time falls back to the shared not-available
                            // string.
                            Text(line.operationDateTime ?: stringResource(Strings.notAvailable()))
                        }
                    }
                }
            }
            2 -> {
                val request = item as OrderChangeDestinationResponse
                val secondReceiverType = request.secondReceiverType
                VGap(16.dp)
                Column(Modifier.padding(horizontal = 16.dp)) {
                    LabeledValue("شماره قرارداد", request.contractNumber)
                    LabeledValue("تاریخ درخواست", request.requestDate)
                    LabeledValue("گیرنده", request.receiver ?: "ثبت نشده")
                    if (secondReceiverType != null) {
                        // The stored type must match the key of some SecondReceiverType entry;
                        // first throws NoSuchElementException when none does.
                        val type = SecondReceiverType.entries.first { it.key == secondReceiverType }
                        LabeledValue("نوع گیرنده دوم", type.title)
                        // A set second receiver type is taken to mean the second receiver name is
                        // present; the non-null assertion throws otherwise.
                        LabeledValue("گیرنده دوم", request.secondReceiver!!)
                    }
                    VGap(16.dp)
                    // Registering a second receiver is enabled only while none is recorded, that
                    // is while the type is null.
                    SecondaryButton(
                        "ثبت گیرنده دوم",
                        enabled = secondReceiverType == null,
                        onClick = { openSecondReceiverForm(request) }
                    )
                }
                VGap(16.dp)
                HorizontalDivider()
            }
            else -> {
                // Bank card rows, used for kind 3 and any kind other than 0, 1 and 2; other item
                // types draw nothing.
                val card = item as? GetBankCardsResult
                if (card != null) {
                    AppCard(modifier = Modifier.padding(horizontal = 16.dp)) {
                        BankCardRow(card, viewModel as BankInfoViewModel)
                    }
                }
            }
        }
    }

    /**
     * Turns the state into the row list for Item; in kinds 0, 2 and bank, a null payload yields an
     * empty list, not an error.
     */
    override fun items(state: ScreenState): List<Any> {
        return when (kind) {
            // Kind 0 reads response from State, a different type from the bank page's state, which
            // is imported as BankInfoState.
            0 -> (state as State).response?.toList<Any>() ?: ArrayList()
            // Tracking rows (the states of the first result) are drawn in TopContent's card, so
            // the list holds none of them.
            1 -> ArrayList()
            2 -> (state as ChangeDestinationState).data?.toList<Any>() ?: ArrayList()
            else -> (state as BankInfoState).responseBankCards?.toList<Any>() ?: ArrayList()
        }
    }
}
