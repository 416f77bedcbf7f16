package app.startup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.estimate.ui.BaseScreen
import app.sheet.ScreenContentLambda

/**
 * The first screen: the logos that ScreenContentLambda.SplashInstance draws, over the whole window.
 */
class SplashScreen : BaseScreen() {
    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScreenContentLambda.SplashInstance(this)
        }
    }
}
