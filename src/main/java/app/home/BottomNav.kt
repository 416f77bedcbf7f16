package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.estimate.ui.BaseScreen

/**
 * Home: the screen with the bottom navigation that a login leads to. Its tabs come with the home
 * job; until then it is the empty frame they go in.
 */
class BottomNav : BaseScreen() {
    @Composable
    override fun Content() {
        Box(Modifier.fillMaxSize().testTag("HOME_SCREEN"))
    }
}
