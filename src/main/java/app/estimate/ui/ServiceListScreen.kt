package app.estimate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import contract.ScreenState
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * A screen that lists items under a title bar; [S] is its view model's state, which the items come
 * from.
 */
abstract class ServiceListScreen<S : ScreenState> : BaseScreen() {

    abstract val viewModel: StateStore

    abstract val effectHandler: EffectHandler

    open val title: String
        get() = ""

    override fun onStart() {
        viewModel.onStart()
    }

    @Composable
    open fun Header() {
        TitleBar(title)
    }

    @Composable
    open fun Content(state: S) {}

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        val state = screenState(viewModel, effectHandler) as S
        Column(Modifier.fillMaxSize()) {
            Header()
            Content(state)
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
