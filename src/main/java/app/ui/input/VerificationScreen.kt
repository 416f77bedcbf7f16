package app.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.estimate.ui.BaseScreen

/** The verification-code screen for the mobile a code was sent to. */
class VerificationScreen(val phoneNumber: String, val kind: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        Box(Modifier.fillMaxSize().testTag("VERIFICATION_SCREEN"))
    }
}
