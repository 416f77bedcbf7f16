/*
 * Callbacks for the phone field of a ForgotPasswordScreen: kind 0 ignores its argument and sends
 * SendCodeEvent through onEvent, and any other kind stores its argument as phoneNumber.
 */
package app.ui.input

import kotlin.Unit
import callbacks.OneArgCallback
import fields.TextValue

class InputChangeLambda(
    val state: ForgotPasswordScreen,
    val kind: Int,
) : OneArgCallback {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                state.onEvent.invoke(SendCodeEvent)
                return Unit
            }

            else -> {
                // Any argument that is not a String, null included, throws ClassCastException
                // here.
                val text = arg as String
                state.viewModel.phoneNumber.value = TextValue(text)
                return Unit
            }
        }
    }
}
