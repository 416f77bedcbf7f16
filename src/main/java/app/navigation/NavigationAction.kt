package app.navigation

import app.register.RegisterScreen

// 11: the registration screen, 12: the forgotten-password screen (its steps' screens are not
// written yet, so 12 opens nothing until they come)
class NavigationAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> Navigator.navigate(RegisterScreen(), false, 3)
        }
    }
}
