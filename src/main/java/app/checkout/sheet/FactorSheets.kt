// The invoice's sheets (AddressScreen flow type 8): CheckoutViewModel.navigationState picks one, and
// it shows in the screen stack's dialog (SuggestDialog) until the state or the dialog goes.
package app.checkout.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.checkout.CheckoutAction
import app.checkout2.ActionButton
import app.checkout2.CheckoutContent
import app.mapping.ClickAction
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogState
import app.ui3.StringCallbackLambda
import kotlinx.coroutines.flow.first

/** The payment types the invoice offers (CheckoutViewModel's SelectTypePayment). */
val paymentTypes = listOf("پرداخت آنلاین", "پسکرایه", "پرداخت از کیف پول")

/**
 * The sheet of the checkout's navigationState: the lockers, credit and confirmed discount are
 * CheckoutContent's variants 2, 1 and 0 (the last once a code is checked); the discount code,
 * payment type and bank link are below.
 */
@Composable
fun FactorSheets(screen: AddressScreen) {
    // navigationState is read during composition, so setting it anywhere recomposes this and swaps
    // or removes the sheet.
    val model = screen.getUserModel()
    // Each branch passes the sheet object itself as FactorSheet's key, along with its dismiss
    // action; a change of sheet puts a FactorSheet from another branch in place, with a new
    // dialog.
    when (val sheet = model.navigationState.value) {
        CheckoutSheet.Lockers -> FactorSheet(screen, sheet, CheckoutContent(screen, 2), ClickAction(screen, 11))
        CheckoutSheet.Credit -> FactorSheet(screen, sheet, CheckoutContent(screen, 1), CheckoutAction(screen, 5))
        CheckoutSheet.Discount -> FactorSheet(screen, sheet, sheetBody { DiscountCode(screen) }, ClickAction(screen, 7))
        // DiscountConfirmed replaces Discount, so leaving Discount's branch disposes its dialog
        // before the confirmed one shows.
        CheckoutSheet.DiscountConfirmed -> FactorSheet(screen, sheet, CheckoutContent(screen, 0), ClickAction(screen, 9))
        CheckoutSheet.PaymentType -> FactorSheet(screen, sheet, sheetBody { PaymentType(screen) }, ClickAction(screen, 12))
        ResultStep -> FactorSheet(screen, sheet, sheetBody { BankLink(screen) }, ClickAction(screen, 14))
        // Hidden composes no FactorSheet, so the one shown before leaves composition and its
        // DisposableEffect dismisses its dialog.
        CheckoutSheet.Hidden -> Unit
    }
}

/** A sheet body as the dialog calls its content: (column scope, dialog, composer, changed). */
private fun sheetBody(content: @Composable () -> Unit): (Any?, Any?, Any?, Any?) -> Any? =
    { _, _, composer, _ -> (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0) }

/** Shows [body] in the dialog while composed; a dialog dismissed otherwise gives the invoice back. */
@Composable
private fun FactorSheet(screen: AddressScreen, key: Any, body: (Any?, Any?, Any?, Any?) -> Any?, onDismiss: () -> Unit) {
    val model = screen.getUserModel()
    // This is the sheet in force when this composed; the effect below compares against it so that
    // it does not hide a sheet that has replaced this one.
    val shown = model.navigationState.value
    // There is one dialog per key: the same sheet keeps its dialog across recompositions, and a
    // new key gives a new dialog that restarts both effects.
    val dialog = remember(key) { SuggestDialog() }
    dialog.leadingIcon = Y.f.b(key.hashCode(), body, currentComposer)
    // This is set on every recomposition so the dialog calls the latest dismiss action.
    dialog.onDismissAction = onDismiss
    LaunchedEffect(dialog) {
        dialog.show()
        // Suspends until a snapshot shows that the app-wide current dialog is something other than
        // this one, that is, after it was closed or replaced.
        snapshotFlow { SuggestDialogState.current.value === dialog }.first { !it }
        // Example: the user dismisses the Credit sheet while navigationState still holds Credit,
        // so navigationState goes to Hidden; if it has already moved to another sheet, it is left
        // alone.
        if (model.navigationState.value === shown) model.navigationState.value = CheckoutSheet.Hidden
    }
    DisposableEffect(dialog) {
        // Dismisses only while this dialog is still the current one, so a dialog already closed or
        // replaced by another is not dismissed a second time.
        onDispose { if (SuggestDialogState.current.value === dialog) dialog.dismiss() }
    }
}

/** The discount code and its check (ClickAction 5: SubmitDiscount). */
@Composable
private fun DiscountCode(screen: AddressScreen) {
    val model = screen.getUserModel()
    Column(Modifier.padding(16.dp)) {
        Text("کد تخفیف", style = MaterialTheme.typography.titleMedium)
        // The field reads and writes discountCodeState directly, so the typed code is held by the
        // model and survives this sheet being recomposed.
        OutlinedTextField(
            value = model.discountCodeState.value,
            onValueChange = { model.discountCodeState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("کد تخفیف را وارد کنید") }
        )
        // remember(screen) keeps one ClickAction per screen instead of building a new one on each
        // recomposition.
        ActionButton("ثبت کد تخفیف", Modifier.padding(top = 16.dp), onClick = remember(screen) { ClickAction(screen, 5) })
    }
}

/** The payment types; a choice is sent (StringCallbackLambda 0) and the sheet closes. */
@Composable
private fun PaymentType(screen: AddressScreen) {
    val choose = remember(screen) { StringCallbackLambda(screen, 0) }
    Column(Modifier.padding(16.dp)) {
        Text("نوع پرداخت", style = MaterialTheme.typography.titleMedium)
        // Tapping a type sends its text through choose and then runs ClickAction 12, the same
        // action the sheet is given for dismissal.
        paymentTypes.forEach { type ->
            Text(type, Modifier.fillMaxWidth().clickable { choose(type); ClickAction(screen, 12)() }.padding(vertical = 12.dp))
        }
    }
}

/** The order's bank link (PayOrderOnline's reply): ClickAction 13 opens it. */
@Composable
private fun BankLink(screen: AddressScreen) {
    Column(Modifier.padding(16.dp)) {
        Text("پرداخت آنلاین", style = MaterialTheme.typography.titleMedium)
        // With no online-payment result yet, or no bankUrl, this line shows empty text.
        Text(screen.getUserModel().factor.payOrderOnlineResult?.bankUrl.orEmpty(), Modifier.padding(vertical = 8.dp))
        ActionButton("انتقال به درگاه بانک", onClick = remember(screen) { ClickAction(screen, 13) })
    }
}
