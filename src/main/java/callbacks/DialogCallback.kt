/*
 * Routes a dialog's click and dismiss events to its owner by a fixed code, so one class serves
 * every lambda the dialog builds.
 */
package callbacks

import app.sheet.SuggestDialog

/**
 * The click and dismiss callbacks of a SuggestDialog, by code: 1 shows it (the card image); 3
 * dismisses it (back press or outside the window, which the dialog properties allow only when
 * cancelable); 4 and 5 dismiss it when cancelable (a tap on the full-size area around the card);
 * 6 dismisses it and runs onDismissAction (the label button); 7 dismisses it and runs action (the
 * hint button).
 */
class DialogCallback(
    val owner: SuggestDialog,
    val code: Int,
) : () -> Unit {
    override fun invoke() {
        // Codes that are not listed, such as 2, do nothing.
        when (code) {
            1 -> owner.show()
            3 -> owner.dismiss()
            4, 5 -> if (owner.cancelable) owner.dismiss()
            6 -> {
                owner.dismiss()
                // Dismissal runs first, so the follow-up action finds the dialog already closed; a
                // null action is skipped.
                owner.onDismissAction?.invoke()
            }
            7 -> {
                owner.dismiss()
                owner.action?.invoke()
            }
        }
    }
}
