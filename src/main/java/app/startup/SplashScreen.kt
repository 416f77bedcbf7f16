/*
 * Draws the splash logos over the theme background while the version check runs, and hands the
 * application context to UpdateDialogAction for the update dialogs.
 */
package app.startup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.estimate.ui.BaseScreen
import app.estimate.ui.screenState
import app.flow.UpdateDialogAction
import app.sheet.ScreenContentLambda
import app.splash.SplashEffectHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The first screen: the logos that ScreenContentLambda.SplashInstance draws, over the whole window,
 * while its view model checks the version and its effect handler moves on.
 */
class SplashScreen : BaseScreen(), KoinComponent {
    /**
     * Both the view model and the handler come from Koin on first access through KoinComponent's
     * get.
     */
    val viewModel: SplashViewModel by lazy { get() }

    val effectHandler: SplashEffectHandler by lazy { get() }

    /**
     * Each start runs the version check again.
     */
    override fun onStart() {
        viewModel.onStart()
    }

    @Composable
    override fun Content() {
        // The application context is stored instead of the activity, and it is reassigned on every
        // composition.
        UpdateDialogAction.context = LocalContext.current.applicationContext
        screenState(viewModel, effectHandler)
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The ColumnScope is passed so the logos can use its alignment.
            ScreenContentLambda.SplashInstance(this)
        }
    }
}
