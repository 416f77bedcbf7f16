// The packaging page that the home's "بسته‌بندی" link opens (app.actions2.NavigationAction mode 22), written from that caller.
package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseTitleScreen
import app.ui.ComposeUtils
import contract.ScreenState
import org.koin.core.context.GlobalContext
import ui.components.EffectHandler
import ui.input.TabSelector

/**
 * The packing types on ChoiceEventHandler (FactoryBindings kind 2), which loads them when the page
 * starts, under its two tabs (terms): cartons (packageSupport "1") and envelopes (envelopSupport
 * "1"), each with its caption, size and cost.
 */
class PackagesScreen : BaseTitleScreen() {
    override val title: String get() = "بسته\u200cبندی"

    /**
     * Taken from Koin's global container on first use. The synchronized lazy gives one instance
     * even if two threads read it at once, and the lookup throws if no ChoiceEventHandler is
     * registered.
     */
    override val viewModel: ChoiceEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<ChoiceEventHandler>()
    }

    /**
     * Each screen instance makes its own handler on first read.
     */
    override val effectHandler: EffectHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PackagesEffectHandler() }

    @Composable
    override fun Content(state: ScreenState) {
        // Before the load, a null list gives an empty one, so the page shows only the tabs.
        val packages = (state as PackagesState).packages?.items.orEmpty()
        // Remembered across recompositions but reset when the page leaves composition; 0 is the
        // first tab.
        val tab = remember { mutableIntStateOf(0) }
        TabSelector(viewModel.terms, tab.intValue) { tab.intValue = it }
        LazyColumn {
            // Tab 0 keeps items whose packageSupport is "1", and every other index keeps those
            // whose envelopSupport is "1". An item flagged "1" for both appears under both tabs.
            items(packages.filter { if (tab.intValue == 0) it.packageSupport == "1" else it.envelopSupport == "1" }) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(it.caption ?: "")
                    Text("ابعاد: ${it.size ?: ""}")
                    // A missing cost reaches formatPrice as an empty string.
                    Text("هزینه: ${ComposeUtils.formatPrice(it.packageCost ?: "")} تومان")
                }
                HorizontalDivider()
            }
        }
    }
}
