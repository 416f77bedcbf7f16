package clientplugin

import app.serial2.QuestionResponse

/**
 * One class for several small one-argument lambdas: kind picks the body, and the argument is cast
 * to what that body expects.
 */
class ConfigAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (kind) {
        // MessagingUtils.RenderDetailList: a survey question's key in the list is its id.
        9 -> (v as QuestionResponse).id
        else -> throw IllegalArgumentException("ConfigAction kind $kind")
    }
}
