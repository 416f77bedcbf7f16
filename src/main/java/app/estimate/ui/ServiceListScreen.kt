package app.estimate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen that lists items under a title bar; [S] is the state its items come from.
 */
abstract class ServiceListScreen<S> : BaseScreen() {

    open val title: String
        get() = ""

    @Composable
    open fun Header() {
        TitleBar(title)
    }

    @Composable
    open fun Body() {}

    @Composable
    override fun Content() {
        Column(Modifier.fillMaxSize()) {
            Header()
            Body()
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(screen: BaseScreen, isHomeScreen: Boolean = false, tabId: Int = 3) {
            Navigator.navigate(screen, isHomeScreen, tabId)
        }
    }
}
