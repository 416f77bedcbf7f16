// The packaging page that the home's "بسته‌بندی" link opens (app.actions2.NavigationAction mode 22), written from that caller.
package app.events

import androidx.compose.runtime.Composable
import app.estimate.ui.BaseScreen
import app.estimate.ui.TitleBar

/**
 * Only its title: the tree holds no content or model for this page (the other version's
 * PackagesScreenViewModel loads its list through a service this version does not have).
 */
class PackagesScreen : BaseScreen() {
    @Composable
    override fun Content() {
        TitleBar("بسته\u200cبندی")
    }
}
