/*
 * Supplies the body of a sheet whose layout is chosen by an integer kind fixed at construction,
 * with every input and button wired to the screen object passed in. The lambda ignores its dialog
 * parameter, so all effects go through the screen's extension functions and its uiState. Kind 0
 * flattens the loaded time slots into dropdown options and confirms with a separate button. Kind 1
 * shows a two-button row. Any other kind binds a text field to the package name state.
 */
package app.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.contacts.OrderDetailScreen
import app.feature.contacts.onEditClicked
import app.feature.contacts.onReportDelay
import app.feature.contacts.onSave
import app.feature.contacts.onTimeSelected
import app.feature.contacts.uiState
import app.sheet.SuggestDialog
import buttons.PrimaryButton
import dropdowns.DropdownField
import outlinedbuttons.OutlinedActionButton
import textfields.LabeledTextField

// Sheet contents: kind 0 changes the pickup time, kind 1 reports a pickup delay,
// any other kind asks for a name to save the package under.
class TimeSlotContent(
    val kind: Int,
    val viewModel: OrderDetailScreen
) {
    /**
     * Held as a property created once per instance; kind is a val, so an instance always renders
     * the same branch.
     */
    val content: @Composable ColumnScope.(SuggestDialog) -> Unit = { _ ->
        when (kind) {
            // Kind 0 stacks a centred title, a prompt, the slot dropdown and the edit button in
            // one padded column.
            0 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text(
                            text = "تغییر زمان جمع\u200cآوری",
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(56.dp))
                    Text(text = "لطفا زمان جمع\u200cآوری را انتخاب کنید.")

                    // Each date's slots become label/id pairs. For example, a date D with slots
                    // labelled A (id 3) and B (id 4) yields "D - A" to 3L and "D - B" to 4L. If
                    // timeSlotsResult or its timeSlots is null, the dropdown gets an empty list.
                    val timeSlotItems =
                        viewModel.uiState.timeSlotsResult?.timeSlots?.flatMap { slot ->
                            slot.slots.map { time ->
                                Pair(
                                    first = "${slot.date} - ${time.label}",
                                    second = time.id.toLong()
                                )
                            }
                        } ?: emptyList()

                    // set the selected slot time
                    DropdownField(
                        label = "زمان جمع\u200cآوری",
                        items = timeSlotItems,
                        onItemSelected = { viewModel.onTimeSelected(it) }
                    )

                    // Choosing and confirming are separate steps: the dropdown reports a pick
                    // through onTimeSelected, and this button calls onEditClicked with no
                    // argument.
                    PrimaryButton(
                        text = "ویرایش زمان جمع\u200cآوری",
                        onClick = { viewModel.onEditClicked() }
                    )
                }
            }

            1 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "اعلام تاخیر",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "آیا بسته شما در زمان انتخاب شده جمع\u200cآوری نشده است؟",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // Both buttons take weight 1f, so they split the row width equally whatever
                    // their text length.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        OutlinedActionButton(
                            text = "انصراف",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.surface,
                            onClick = {}
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // The confirm button is drawn flat in the theme's error color and calls
                        // onReportDelay.
                        PrimaryButton(
                            text = "ثبت",
                            modifier = Modifier.weight(1f),
                            elevation = 0.dp,
                            color = MaterialTheme.colorScheme.error,
                            onClick = { viewModel.onReportDelay() }
                        )
                    }
                }
            }

            else -> {
                // Every kind other than 0 and 1, negative values included, falls into this branch.
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = "ذخیره کردن بسته",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The field's state object comes straight from uiState.packageName, with a
                    // 50-character limit and a required marker.
                    LabeledTextField(
                        label = "نام بسته",
                        requiredMark = "*",
                        hint = "نام بسته را وارد کنید",
                        state = viewModel.uiState.packageName,
                        maxLength = 50
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // onSave takes no name, so any name must come from the screen's own state,
                    // which the field above is bound to.
                    PrimaryButton(
                        text = "ذخیره بسته",
                        onClick = { viewModel.onSave() }
                    )
                }
            }
        }
    }
}
