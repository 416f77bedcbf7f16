/*
 * Composables for the store panel's screen: a card wrapper, a background, the store profile, the
 * cancel reason dialog, and the rows for requests, saved addresses and saved parcels. Rows use the
 * screen only to reach its view model or to pass it to actions such as CancelOrderAction and
 * DeleteParcelDialogAction. The dialog's visibility lives in the view model's isLoadingState, and
 * the dialog clears that flag itself. Choices go back to the view model through dispatch or
 * sendEvent, and edits leave through Navigator.navigate to an AddressScreen.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.CancelOrderAction
import app.actions.OrderEffect
import app.actions.ReturnCashButtonContent
import app.actions.ReturnCashScreen
import app.actions.SelectReasonCancel
import app.actions.State as OrderCancelState
import app.favourite2.AlmeLinResult
import app.model.serializers.CancelReasonResponse
import app.order.result2.OrderBravifenBazarResult
import app.sheet.SuggestDialog
import app.sheet.SuggestObject
import contact2.ContactResult
import contacts.DeleteContact
import parcel.favorite.DeleteParcelDialogAction
import ui.components.dispatch

/**
 * The store panel's cards (ReturnCashScreen): a filled card around [content]. OrderScreen's lists
 * also give it a shape, a border, a click and the content's padding.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    shape: androidx.compose.ui.graphics.Shape = CardDefaults.shape,
    borderColor: Color? = null,
    onClick: (() -> Unit)? = null,
    contentPadding: androidx.compose.ui.unit.Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first. The 4 dp vertical padding comes before the click, so the
    // padding lies outside the clickable area. Without onClick nothing is clickable.
    Card(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp).then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = borderColor?.let { androidx.compose.foundation.BorderStroke(1.dp, it) },
    ) {
        // contentPadding pads inside the card (12 dp unless given), and the content stacks in a
        // Column.
        Column(Modifier.padding(contentPadding), content = content)
    }
}

/** The screen's plain background. */
@Composable
fun ScreenBackground() {
    // Fills all the space it is given with the theme's background color and draws nothing else.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
}

/** The store's profile: name, region, address and phone from the profile info the screen was opened with. */
@Composable
fun ProfileInfoCard(state: OrderCancelState) {
    // Draws nothing until the profile info is present. A missing name or last name becomes empty
    // text, but the space between them stays.
    val info = state.responseProfileInfo ?: return
    Text("${info.name.orEmpty()} ${info.lastName.orEmpty()}", style = MaterialTheme.typography.titleMedium)
    // Region and address lines are skipped when null; the cell number is always drawn.
    info.bazarRegionName?.let { Text(it) }
    info.bazarAddress?.let { Text(it) }
    Text(info.cellNumber)
}

/**
 * The cancel dialog the screen shows while its view model's isLoadingState is set (CancelOrderAction
 * sets it with ShowDialogCancelOrder): a reason is picked from the loaded cancel reasons, then the
 * order is cancelled (OrderEffect).
 */
@Composable
fun LoadingDialog(screen: ReturnCashScreen, state: OrderCancelState) {
    val viewModel = screen.getViewModel()
    // Closing only clears isLoadingState, which removes the dialog on the next composition.
    val close = { viewModel.isLoadingState.value = false }
    // Confirm hides the dialog before it dispatches OrderEffect. Dismissing only hides it, so the
    // cancel goes out only from the button.
    AlertDialog(
        onDismissRequest = close,
        title = { Text("لغو درخواست") },
        text = {
            Column {
                // Only entries that are CancelReasonResponse are listed; a null list leaves the
                // dialog body empty.
                state.responseCancelReason.orEmpty().filterIsInstance<CancelReasonResponse>().forEach { reason ->
                    val selected = state.reasonCancel?.id == reason.id.toLongOrNull()
                    // The reason whose id, read as a Long, equals the picked reason's id is tinted
                    // with the primary color.
                    Text(
                        reason.description,
                        color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // Picking dispatches SelectReasonCancel with the description and the
                            // id parsed by toLong, so ids here must be whole-number text.
                            viewModel.dispatch(SelectReasonCancel(SuggestObject(reason.description, reason.id.toLong())))
                        }.padding(8.dp)
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { close(); viewModel.dispatch(OrderEffect) }, content = ReturnCashButtonContent.AltButtonPreset)
        },
    )
}

/** One store request: its numbers, state and origin; track opens the order, cancel asks for a reason. */
@Composable
fun RequestItem(request: OrderBravifenBazarResult, screen: ReturnCashScreen) {
    // contractNumber is used when present, then the order number, then empty text.
    Text(request.contractNumber ?: request.orderNumber.orEmpty(), style = MaterialTheme.typography.titleMedium)
    Text(request.cycleStateText)
    // Date and time are joined with one space.
    Text("${request.registerDate} ${request.registerTime}")
    Text(request.originText)
    Row {
        // Both buttons build a CancelOrderAction and differ only in argument order: (request,
        // screen) here and (screen, request) below.
        TextButton(onClick = { CancelOrderAction(request, screen).invoke() }, content = ReturnCashButtonContent.ButtonPreset)
        TextButton(onClick = { CancelOrderAction(screen, request).invoke() }, content = ReturnCashButtonContent.AltButtonPreset)
    }
}

/** One saved address: the contact's name and address; delete asks first, as ComplaintsDeferredAction kind 8 does. */
@Composable
fun SavedAddressItem(fullName: String, address: ContactResult, screen: ReturnCashScreen) {
    Text(fullName, style = MaterialTheme.typography.titleMedium)
    // City and address text are joined with " - ", dropping whichever is null; if both are null
    // the text is empty.
    Text(listOfNotNull(address.cityName, address.text).joinToString(" - "))
    address.cellNumber?.let { Text(it) }
    // This click deletes nothing; it only shows the dialog. address.id is read with !! only when
    // the dialog's action runs, so a contact without an id fails at that point, not when the row
    // draws.
    TextButton(onClick = {
        SuggestDialog().apply {
            title = "حذف مخاطب"
            message = "آیا مخاطب را $fullName حذف میکنید؟"
            label = "حذف"
            // Accepting sends the delete to the contacts list (StateMapperLambda kind 7's work).
            onDismissAction = { screen.viewModel.sendEvent(DeleteContact(address.id!!)) }
            hint = "انصراف"
            action = null
        }.show()
    }) { Text("حذف") }
    // The edit opens the contact's form (AddressScreen(contact), type 7).
    TextButton(onClick = { app.estimate.ui.Navigator.navigate(app.checkout.AddressScreen(address), false, 3) }) { Text("ویرایش") }
}

/** One saved parcel: its name; delete asks first (DeleteParcelDialogAction type 0), edit opens its form. */
@Composable
fun SavedParcelItem(parcel: AlmeLinResult, screen: ReturnCashScreen) {
    Text(parcel.displayName, style = MaterialTheme.typography.titleMedium)
    // Delete leaves the asking to DeleteParcelDialogAction. The edit below rebuilds an
    // AlmeLinModel from the id (empty when null), the name, and only parcels[0] cast to
    // ParcelResult, so the list must hold at least one parcel.
    TextButton(onClick = { DeleteParcelDialogAction(parcel, screen).invoke() }) { Text("حذف") }
    // The edit opens the parcel's form (AddressScreen type 13) on the first parcel, as ValidationDispatch kind 16 builds it.
    TextButton(onClick = { app.estimate.ui.Navigator.navigate(app.checkout.AddressScreen(app.favourite.AlmeLinModel(parcel.id ?: "", parcel.displayName, (parcel.parcels[0] as Any as app.order2.ParcelResult).toEntity())), false, 3) }) { Text("ویرایش") }
}
