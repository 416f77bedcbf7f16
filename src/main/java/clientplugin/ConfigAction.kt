/*
 * Dispatches a shared one-argument lambda class by its kind number.
 */
package clientplugin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import app.serial2.QuestionResponse

/**
 * One class for several small one-argument lambdas: kind picks the body, and the argument is cast
 * to what that body expects.
 */
class ConfigAction(val kind: Int) : (Any?) -> Any? {
    /**
     * The argument's type must match the kind: kind 9 needs a QuestionResponse and kinds 11 to 14
     * a KeyboardActionScope, otherwise the cast throws ClassCastException. Any other kind, such as
     * 10, throws IllegalArgumentException.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        // MessagingUtils.RenderDetailList: a survey question's key in the list is its id.
        9 -> (v as QuestionResponse).id
        // RegistrationFormContent: the mobile field's keyboard actions run the IME action's default (Next).
        11, 12, 13, 14 -> (v as KeyboardActionScope).defaultKeyboardAction(ImeAction.Next)
        else -> throw IllegalArgumentException("ConfigAction kind $kind")
    }
}
