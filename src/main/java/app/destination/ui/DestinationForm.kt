/*
 * Draws the contract number field and, in one row below it, the two destination buttons. It adds
 * no container of its own, so it emits into whatever layout the caller provides, and both buttons
 * share the text field's state.
 */
package app.destination.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.Gap
import app.ui.components.PrimaryButton

/**
 * The change of destination page's form, as ScreenContent kind 4 draws it: the contract number and,
 * sharing the row's width, the locker button (DestinationAction kind 0, in the accent colour) and the
 * flat coordinates button (kind 1). Kind 4's title above them is a string resource the tree does
 * not hold, so it is left out.
 */
@Composable
fun DestinationForm(screen: ChangeDestinationScreen) {
    // The field writes straight into the screen's MutableState, so each DestinationAction built
    // below sees the latest text when it is clicked.
    OutlinedTextField(
        screen.contractNumber.value, { screen.contractNumber.value = it }, Modifier.fillMaxWidth(),
        placeholder = { Text("شماره قرارداد") }, singleLine = true
    )
    Gap(16)
    // Both buttons have weight 1f, so after the 16 dp gap between them each takes half of the
    // row's remaining width.
    Row(Modifier.fillMaxWidth()) {
        PrimaryButton("تغییر مقصد به لاکر", Modifier.weight(1f), containerColor = MaterialTheme.colorScheme.primary,
            onClick = DestinationAction(screen.contractNumber, 0))
        Gap(16)
        PrimaryButton("تغییر مختصات مقصد", Modifier.weight(1f), elevation = 0.dp, onClick = DestinationAction(screen.contractNumber, 1))
    }
    // Leaves 16 dp under the row before whatever the caller draws next.
    Gap(16)
}
