/*
 * Acts as a () -> Unit click handler that forwards one fixed login event to onEvent on each click.
 */
package app.login2

// 0: the login button, other kinds: login with a one-time code
class ButtonActionHandler(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(if (kind == 0) LoginClickedEvent else OtpLoginEvent)
    }
}
