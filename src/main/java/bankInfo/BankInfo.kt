/*
 * Draws the bank-card page's form and one card row, both driven by BankCardViewModel. User actions
 * become events sent to the view model, and what is shown comes from its State. The form keeps the
 * open flag of the bank list locally, lists the loaded banks, binds the card number to inputText
 * and sends an insert. Each row shows one card, offers deletion, and offers to make the card the
 * main one when its bank allows it.
 */
package bankInfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.sheet.SuggestObject
import app.ui.label.LabeledValue
import bank.BankResult
import bank.GetBankCardsResult
import bankcard.input.InsertBankCardsInputData
import bankcard.viewmodel.BankCardAction
import bankcard.viewmodel.BankCardViewModel
import bankcard.viewmodel.DeleteBankCards
import bankcard.viewmodel.SelectBank
import bankcard.viewmodel.SetMainBankCards
import bankcard.viewmodel.State

// The bank information page's parts (OrderScreen kind 3), drawn from their calls in plain Compose:
// the tree holds neither. The card row shows what the other version's card row (CardContentLambda
// kind 9) shows.

/**
 * The new card's form above the list: the bank, picked from the banks the page loaded, the card
 * number (the view model's inputText) and the button that sends both.
 */
@Composable
fun BankAccountSummary(state: State, viewModel: BankCardViewModel) {
    // The open flag is remembered, so it survives recomposition but is reset when the form leaves
    // composition.
    var open by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            state.selectedBank?.title ?: "انتخاب بانک",
            Modifier.fillMaxWidth().clickable { open = !open }.padding(vertical = 12.dp).testTag("BANK_SELECT"),
        )
        if (open) {
            // responseBanks holds untyped items, and each one is cast to BankResult, so any other
            // item type throws; a null list shows no rows.
            state.responseBanks.orEmpty().map { it as BankResult }.forEach { bank ->
                Text(
                    bank.description.orEmpty(),
                    Modifier.fillMaxWidth().clickable {
                        // Picking a bank closes the list first. The SuggestObject carries the
                        // description as title and the id as a Long, which is what the header
                        // shows and what the insert button reads back.
                        open = false
                        viewModel.sendEvent(SelectBank(SuggestObject(bank.description.orEmpty(), bank.id.toLong())))
                    }.padding(8.dp),
                )
            }
        }
        // The field reads and writes the view model's inputText directly, so the typed number
        // lives in the view model and outlives this composable.
        OutlinedTextField(
            value = viewModel.inputText.value,
            onValueChange = { viewModel.inputText.value = it },
            label = { Text("شماره کارت") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth().testTag("BANK_CARD_NUMBER"),
        )
        // With no bank picked, an empty id is sent, and the view model's insert rejects it before
        // any call. The button is disabled while state.isLoading is true.
        Button(
            onClick = {
                val bankId = state.selectedBank?.id?.toString().orEmpty()
                viewModel.sendEvent(BankCardAction.InsertBankCards(InsertBankCardsInputData(viewModel.inputText.value, bankId)))
            },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("BANK_CARD_ADD"),
        ) { Text("افزودن کارت") }
    }
}

/**
 * One card: its bank and number; a card that is not the main one offers to become it where its
 * bank allows (enable "1"), the main one is marked; the delete button removes it.
 */
@Composable
fun BankCardRow(card: GetBankCardsResult, viewModel: BankCardViewModel) {
    LabeledValue("بانک", card.bank.description)
    LabeledValue("شماره کارت", card.bankCardNumber)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // isMain and enable are strings compared with "0" and "1"; any isMain other than "0", e.g.
        // "1", shows the main label.
        if (card.isMain == "0") {
            if (card.bank.enable == "1") {
                Button(onClick = { viewModel.sendEvent(SetMainBankCards(card.id)) }) { Text("تبدیل به حساب اصلی") }
            } else {
                Text(
                    "امکان انتخاب بانک بانک سامان به\u200Cعنوان حساب اصلی وجود ندارد",
                    color = MaterialTheme.colorScheme.onTertiary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        } else {
            Text("حساب اصلی", color = MaterialTheme.colorScheme.primary)
        }
        // The weighted spacer pushes the delete button to the end of the row.
        Spacer(Modifier.weight(1f))
        // Delete is sent at once with the card's id, with no confirmation step.
        IconButton(onClick = { viewModel.sendEvent(DeleteBankCards(card.id)) }) {
            Icon(Icons.Filled.Delete, contentDescription = "حذف ${card.bankCardNumber}")
        }
    }
}
