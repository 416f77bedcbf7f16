/*
 * Shows the picked packing's details in a dialog above the parcel screen. The item is found among
 * the view model's loaded package types by id. The dialog's dismiss runs an ActionRunnable built
 * for the screen.
 */
package app.packagedetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.parcel2.ActionRunnable
import app.parcel2.ParcelScreen
import app.sheet.SuggestObject

object PackageDetailsKt {
    /**
     * The selected packing's details (its title, size and description from the loaded package
     * types) over the parcel screen; dismissing them hides them again (ActionRunnable's kinds above
     * 8 clear the view model's load flag).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PackageDetails(screen: ParcelScreen, selected: SuggestObject, composer: Composer, changed: Int) {
        // The option's id is compared as a string with each item's id. With no match or no loaded
        // types, item is null and the dialog shows only the title.
        val item = screen.viewModel.formData.addParcel.packageTypeResult?.items?.firstOrNull { it.id == selected.id.toString() }
        // Cast to a plain function so the dialog's dismiss lambda can call it directly.
        val onClose = ActionRunnable(screen, 9) as () -> Any?
        val c: @Composable () -> Unit = {
            Dialog(onDismissRequest = { onClose() }) {
                Card {
                    Column(Modifier.padding(16.dp)) {
                        Text(selected.title, style = MaterialTheme.typography.titleMedium)
                        // The size and description lines each appear only when present.
                        item?.size?.let { Text(it) }
                        item?.text?.let { Text(it) }
                    }
                }
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
