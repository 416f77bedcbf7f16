package app.navigation

// 11: the registration screen, 12: the forgotten-password screen
class NavigationAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
