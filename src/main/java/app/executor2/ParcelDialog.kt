/*
 * Draws the parcel screen's save-name dialog by calling a composable lambda with the given
 * Composer. The field edits the view model's packageName state, while the confirm button and a
 * dismiss run ActionRunnable kinds 8 and 7 on the screen. JvmName gives the file's class the name
 * ParcelDialog for Java callers.
 */
@file:JvmName("ParcelDialog")

package app.executor2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties
import app.parcel2.ActionRunnable
import app.parcel2.ParcelScreen

/**
 * The parcel screen's dialog once ValidateParcel passed (the view model's squareSuccess): the name
 * to save the parcel under (packageName); saving sends InsertFavParcel (ActionRunnable kind 8),
 * dismissing clears the flag (kind 7). IndexedComposable's kinds above 1 redraw it.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppUtils.Dialog(screen: ParcelScreen, composer: Composer, changed: Int) {
    // Taken once per call. The field reads packageName.value inside the lambda, so each keystroke
    // recomposes it with the new text.
    val viewModel = screen.viewModel
    // The runnables are cast to plain function types, so ActionRunnable must implement () -> Any?
    // or the cast throws. Both are built before the dialog draws and are not remembered, so each
    // call makes new ones.
    val onSave = ActionRunnable(screen, 8) as () -> Any?
    val onDismiss = ActionRunnable(screen, 7) as () -> Any?
    val c: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            // Not the platform's default width: its window, measured at several widths on each pass,
            // laid the text field out again on every frame and never let Compose idle.
            properties = DialogProperties(usePlatformDefaultWidth = false),
            confirmButton = { TextButton(onClick = { onSave() }) { Text("\u0630\u062e\u06cc\u0631\u0647 \u0628\u0633\u062a\u0647") } },
            text = {
                OutlinedTextField(
                    value = viewModel.packageName.value,
                    onValueChange = { viewModel.packageName.value = it },
                    placeholder = { Text("\u0646\u0627\u0645 \u0628\u0633\u062a\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f") },
                    singleLine = true,
                )
            },
        )
    }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
