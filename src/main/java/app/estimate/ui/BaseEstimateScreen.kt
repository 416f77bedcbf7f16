package app.estimate.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with a header above its body and a bar below it.
 */
abstract class BaseEstimateScreen : BaseScreen() {

    open val title: String
        get() = ""

    @Composable
    open fun Header() {
        TitleBar(title)
    }

    @Composable
    open fun Body() {}

    @Composable
    open fun BottomBar() {}

    @Composable
    override fun Content() {
        Column(Modifier.fillMaxSize()) {
            Header()
            Box(Modifier.weight(1f).fillMaxWidth()) {
                Body()
            }
            BottomBar()
        }
    }
}
