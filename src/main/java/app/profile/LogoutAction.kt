/*
 * Signs the user out by clearing the shared session and the stored login, then replaces the screen
 * stack with the login screen.
 */
package app.profile

import androidx.compose.ui.graphics.Color
import app.complaint.SupportScreen
import app.config.AppPrefs
import app.estimate.ui.Navigator
import app.session.SessionHolder
import app.splash.SplashEffectHandler

/**
 * The account menu's exit row (ScreenContent kind 8, remembered per error colour and screen): the
 * session's token, logged-in flag and profile are dropped, the saved login (LOGIN_KEY, emptied as
 * the login button does) too, and the login screen becomes the only screen.
 */
class LogoutAction(val errorColor: Color, val screen: SupportScreen) : () -> Unit {
    override fun invoke() {
        SessionHolder.accessToken = ""
        SessionHolder.loggedIn = false
        SessionHolder.profileInfo = null
        AppPrefs.settings.putString2("LOGIN_KEY", "")
        // If SplashEffectHandler.loginScreen was never set, the session is still cleared but the
        // current screen stays.
        SplashEffectHandler.loginScreen?.let { Navigator.navigate(it(), isHomeScreen = true) }
    }
}
