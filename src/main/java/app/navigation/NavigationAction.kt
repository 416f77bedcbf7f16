/*
 * Opens one of two account screens by kind, each through Navigator.navigate with false and 3; any
 * other kind does nothing.
 */
package app.navigation

import app.register.RegisterScreen
import app.ui.input.ForgotPasswordScreen

// 11: the registration screen, 12: the forgotten-password screen (its first step, the mobile)
class NavigationAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> Navigator.navigate(RegisterScreen(), false, 3)
            12 -> Navigator.navigate(ForgotPasswordScreen(), false, 3)
        }
    }
}
