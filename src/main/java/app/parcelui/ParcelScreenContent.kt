/*
 * Draws one item of the parcel screen's package-kind choice for each index and reports a pick to
 * the view model. The radio buttons read the screen state's current manager to mark which kind is
 * on. A click builds a fresh ParcelStateManager holding a new content object and sends it as
 * ChangeTypePackage, so the marks change only once the state the view model supplies changes.
 */
package app.parcelui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.ic_carton
import app.generated.resources.ic_envelope
import app.parcel2.ChangeTypePackage
import app.parcel2.ParcelScreen
import app.parcel2.ParcelScreenState
import app.parcel2.state.ParcelStateManager
import org.jetbrains.compose.resources.painterResource
import renlerel.PackageSelectionHintContent
import renlerel.PackageSelectionPlaceholderContent

/**
 * A piece of the parcel screen's header, as SectionKt.Section draws it for each index (kind 4, the
 * package kind choice): index 0 its title, 1 the package (carton) and 2 the envelope, each picked by
 * its radio button, which hands the view model a new selection holding that kind's content.
 */
class ParcelScreenContent(
    val screen: ParcelScreen,
    val kind: Int,
    val state: ParcelScreenState,
) : (Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        // Any index other than 0, 1 or 2 draws nothing.
        val c: @Composable () -> Unit = { PackageTypeOption(index) }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A new holder is made for every pick rather than changing the shown one, so the event carries
     * its own holder.
     */
    private fun select(content: Any) {
        val selection = ParcelStateManager()
        selection.value = content
        screen.viewModel.sendEvent(ChangeTypePackage(selection))
    }

    @Composable
    private fun PackageTypeOption(index: Int) {
        // This is null until a kind has been chosen, which leaves both buttons unmarked.
        val current = state.stateParcelManager?.value
        when (index) {
            0 -> {
                Text("\u0646\u0648\u0639 \u0628\u0633\u062a\u0647")
                // The asterisk, drawn in the theme's error colour, marks the choice as required.
                Text("*", color = MaterialTheme.colorScheme.error)
            }
            1 -> {
                // The mark depends only on the held content's type, so any
                // PackageSelectionHintContent instance counts as this option.
                RadioButton(selected = current is PackageSelectionHintContent, onClick = { select(PackageSelectionHintContent()) })
                Text("\u06a9\u0627\u0631\u062a\u0646")
                Image(painterResource(Res.drawable.ic_carton), contentDescription = null, modifier = Modifier.size(32.dp))
            }
            2 -> {
                RadioButton(selected = current is PackageSelectionPlaceholderContent, onClick = { select(PackageSelectionPlaceholderContent()) })
                Text("\u067e\u0627\u06a9\u062a")
                Image(painterResource(Res.drawable.ic_envelope), contentDescription = null, modifier = Modifier.size(32.dp))
            }
        }
    }
}
