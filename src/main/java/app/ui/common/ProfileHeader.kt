/*
 * Draws the centred heading of the account page, the name and cell number, from the profile state.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseTitleScreen
import app.profile.State

/** The top of the account page: the user's name and cell number, once the profile has loaded. */
@Composable
fun ProfileHeader(screen: BaseTitleScreen, state: State) {
    val profile = state.responseProfileInfo
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Before the profile arrives, responseProfileInfo is null and the column stays empty but
        // keeps its padding.
        if (profile != null) {
            // Null name parts are dropped before joining. A null last name therefore gives the
            // first name alone, with no trailing space.
            Text(listOfNotNull(profile.name, profile.lastName).joinToString(" "), style = MaterialTheme.typography.titleMedium)
            Text(profile.cellNumber, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
