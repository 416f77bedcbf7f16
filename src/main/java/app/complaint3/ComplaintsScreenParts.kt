/*
 * Draws the complaints screen's search field and one complaint's card. The field edits the view
 * model's trackNumber in place. The keyboard action and the trailing icon send the same search
 * event, so a search uses whatever was typed last. The card reads only ComplaintResult and shows a
 * fixed placeholder where a field is null. Tapping a number row hands the text shown, placeholder
 * included, to TextActionHandler.
 */
package app.complaint3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.complaint2.ComplaintResult
import app.feature.contacts.showTitledButton
import app.ui.common.VerticalSpacer

/**
 * The complaints list's search, as ComplaintContent.java draws it (its default tag): the field on
 * the view model's trackNumber, whose keyboard actions and trailing search icon (tag 0, ActionRunner
 * 6) send ComplaintSearchComplaint, and a 16 dp gap below.
 */
@Composable
fun ComplaintContent(screen: ComplaintsScreen) {
    // The cast needs the screen's view model to be a ComplaintUiState; any other view model throws
    // ClassCastException here.
    val trackNumber = (screen.viewModel as ComplaintUiState).trackNumber
    // One lambda serves both triggers, so the icon and the keyboard always send the same event.
    val search = { screen.viewModel.onEvent(ComplaintSearchComplaint()) }
    OutlinedTextField(
        value = trackNumber.value,
        onValueChange = { trackNumber.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        label = { Text("جستجوی شکایات ثبت شده") },
        placeholder = { Text("کد پیگیری شکایت را وارد کنید") },
        trailingIcon = { Icon(Icons.Filled.Search, null, Modifier.clickable(onClick = search)) },
        singleLine = true,
        keyboardActions = KeyboardActions { search() },
    )
    VerticalSpacer(16)
}

/**
 * A listed complaint, as app.ui.content.ComposeBlock kind 2 draws it: the reason under the
 * complaint-number title and the contract number (each copied on a tap, TextActionHandler 0 and 1),
 * the status's date (stateDate, its operationDateTime) and the description; what is null shows "ثبت نشده".
 */
@Composable
fun ComposeBlock(model: ComplaintResult) {
    val complaintNumber = model.complaintReason ?: "ثبت نشده"
    showTitledButton("شماره شکایت", complaintNumber, { TextActionHandler(model, 0)(complaintNumber) })
    // Only the last status counts: with statuses [a, b] the row shows b's operationDateTime, and a
    // null or empty list, or a null date, shows the placeholder.
    showTitledButton("وضعیت", model.statuses?.lastOrNull()?.operationDateTime ?: "ثبت نشده")
    val contractNumber = model.contractNumber ?: "ثبت نشده"
    showTitledButton("شماره قرارداد", contractNumber, { TextActionHandler(model, 1)(contractNumber) })
    Text("توضیحات: ")
    // The label above is always drawn, and the description text only when it is non-null.
    model.description?.let { Text(it, Modifier.padding(16.dp)) }
}
