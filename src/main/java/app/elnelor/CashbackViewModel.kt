/*
 * A screen that draws the credit page on ServiceListScreen's layout. TopContent draws the tab row
 * and the chosen tab's form, and items and Item fill the list below from the state the base passes
 * in. The view model and effect handler are looked up lazily in Koin's global container on first
 * use, so Koin must be started before the screen is drawn or refreshed. The chosen tab lives in
 * refundSelected on the screen, not in the view model's state, and the form and items both read it
 * on every recomposition.
 */
package app.elnelor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import app.contract.ScreenContract
import app.estimate.ui.ServiceListScreen
import app.parcel.TransactionResult
import app.returncash.model.ReturnCashResult
import app.ui.input.textField
import app.validation.input.SelriMex
import org.koin.core.context.GlobalContext
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * The credit page (app.actions2.NavigationAction 28 opens it as CashbackViewModel(); the account
 * page's first shortcut card, as the tree's account summary clicks it), written from its callers:
 * app/complaint/ScreenContent.kind 6 draws two tabs, "افزایش اعتبار" and "درخواست بازگشت وجه"
 * (refundSelected), and under them the chosen tab's card. The credit tab sends the amount for the
 * bank's page and lists the credit's payments; the return-cash tab sends a request and lists the
 * account's requests (CreditViewModel, CreditEffectHandler).
 */
class CashbackViewModel : ServiceListScreen<CashbackState>(), ScreenContract {
    /**
     * Lazy defers the Koin lookup, so each instance of this screen resolves CreditViewModel once
     * and then keeps that instance.
     */
    private val model = lazy { GlobalContext.get().get<CreditViewModel>() }
    private val handler = lazy { GlobalContext.get().get<CreditEffectHandler>() }

    /**
     * This property and viewModel() below return the same lazily resolved instance, so the base
     * class and ScreenContract callers share one store.
     */
    override val viewModel: StateStore get() = model.value
    override val effectHandler: EffectHandler get() = handler.value

    /**
     * False means the credit tab (index 0) and true the return-cash tab (index 1). It is Compose
     * state, so changing it redraws the tab row, the form and the list.
     */
    val refundSelected = mutableStateOf(false)

    override val title: String get() = "اعتبار"

    override fun viewModel(): StateStore = model.value

    /** The bank's return (MainActivity's deep link): back on the credit tab, the amount is cleared and the payments load anew. */
    override fun refresh() {
        refundSelected.value = false
        // Empties the current state's list object in place; when it has not loaded yet (null),
        // nothing happens.
        model.value.state.value.paymentListResponse?.clear()
        model.value.reset()
    }

    /**
     * Sends the selection event for index 0 and leaves refundSelected as it is.
     */
    override fun onRefresh() = model.value.sendEvent(OrderEventSelect(0))

    private fun select(index: Int) {
        // The local flag is set before the event is sent, so the new tab is drawn while its data
        // loads.
        refundSelected.value = index == 1
        model.value.sendEvent(OrderEventSelect(index))
    }

    /** The amount's own check (SelriMex.validate) shows its message; a valid amount asks for the bank's page. */
    private fun pay() {
        // validate returns null for an acceptable amount and otherwise the message to show; the
        // amount is read from the view model's amountState at the moment of the click.
        val error = SelriMex(model.value.amountState.value).validate()
        // A rejected amount only raises an error toast and sends no event.
        if (error != null) model.value.sendEffect(ShowToast(ToastMessage(error, ToastType.ERROR)))
        else model.value.sendEvent(OrderEventSubmitAmount)
    }

    @Composable
    override fun TopContent(state: CashbackState) {
        TabRow(selectedTabIndex = if (refundSelected.value) 1 else 0) {
            // Tab i is selected when (i == 1) equals the flag. For example, with the flag false,
            // tab 0 gives false == false and is selected, while tab 1 gives true == false and is
            // not.
            listOf("افزایش اعتبار", "درخواست بازگشت وجه").forEachIndexed { index, text ->
                Tab(selected = (index == 1) == refundSelected.value, onClick = { select(index) }, text = { Text(text) })
            }
        }
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp)) {
                // Each branch binds its field to a MutableState held by the view model, so entered
                // text is kept when the user switches tabs.
                if (!refundSelected.value) {
                    val amount = model.value.amountState
                    // A fresh SelriMex of the current text is handed to textField on every
                    // recomposition; the testTag strings name the nodes for UI tests.
                    textField(SelriMex(amount.value), Modifier.testTag("CREDIT_AMOUNT"), amount.value, FieldType.NUMBER) { amount.value = it }
                    // Disabled while the state is loading, so the button cannot send a second
                    // payment request before the first reply arrives.
                    Button(onClick = { pay() }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth().testTag("CREDIT_PAY")) { Text("پرداخت") }
                } else {
                    val description = model.value.descriptionState
                    OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth().testTag("RETURN_CASH_DESCRIPTION"), label = { Text("توضیحات") })
                    // Sends the request with whatever description the view model holds; the text
                    // is not checked on this page.
                    Button(onClick = { model.value.sendEvent(OrderEventRetry) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth().testTag("RETURN_CASH_SEND")) { Text("ثبت درخواست") }
                }
            }
        }
    }

    /**
     * A null list shows as no rows, and which list is shown follows the flag, not which list has
     * loaded.
     */
    override fun items(state: CashbackState): List<Any> =
        if (refundSelected.value) state.accountReturnCashsResult.orEmpty() else state.paymentListResponse.orEmpty()

    @Composable
    override fun Item(state: CashbackState, index: Int, item: Any) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // Items of any other type draw only the divider.
            when (item) {
                is TransactionResult -> {
                    Text(item.description, style = MaterialTheme.typography.titleSmall)
                    Text("${item.value} تومان - ${item.date}")
                }
                is ReturnCashResult -> {
                    // A missing calculatedAmount prints as nothing before the unit text.
                    Text("${item.calculatedAmount ?: ""} تومان - ${item.registerDate}", style = MaterialTheme.typography.titleSmall)
                    // settled is compared as text, and only the exact string "true" counts as
                    // settled; every other value shows as waiting.
                    Text(if (item.settled == "true") "تسویه شده" else "در انتظار تسویه")
                }
            }
            // The divider is drawn under every row, including the last.
            HorizontalDivider(Modifier.padding(top = 8.dp))
        }
    }
}
