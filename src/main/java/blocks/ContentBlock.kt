/*
 * Adapts caller content into the dialog card's three-argument slot. It forwards the scope, the
 * owning dialog, p, and the changed bits masked by flags, and always returns Unit.
 */
package blocks

import app.sheet.SuggestDialog

/**
 * The card content of a SuggestDialog shown with caller content: runs the content in the card's
 * column scope with the dialog, passing on the changed bits under flags.
 */
class ContentBlock(
    val content: qb.g_2?,
    val flags: Int,
    val owner: SuggestDialog,
) : qb.f {
    override fun invoke(scope: Any?, p: Any?, changed: Any?): Any? {
        // content must be non-null and changed must be an Int, or this line throws.
        content!!.invoke(scope, owner, p, (changed as Int) and flags)
        return bb.B_2.a
    }
}
