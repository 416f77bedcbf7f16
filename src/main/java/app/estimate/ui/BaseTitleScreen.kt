package app.estimate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with a title bar above its body.
 */
abstract class BaseTitleScreen : BaseScreen() {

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
}
