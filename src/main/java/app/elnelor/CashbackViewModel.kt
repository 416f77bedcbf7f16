// The credit page that app.actions2.NavigationAction mode 28 opens, written from that caller.
package app.elnelor

import androidx.compose.runtime.Composable
import app.estimate.ui.BaseScreen

/**
 * A screen under this name; its content (app/complaint/ScreenContent.kt kinds 6 and 7, the top-up
 * and return-cash tabs on CreditViewModel) is out of the build, so it draws nothing yet.
 */
class CashbackViewModel : BaseScreen() {
    @Composable
    override fun Content() {
    }
}
