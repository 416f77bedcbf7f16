/*
 * Keeps one shared callback slot; whoever sets controller last wins, and the callback stays until
 * it is replaced or cleared.
 */
package holder

/**
 * The controller that SuggestDialog.show hands on to once the dialog is current and visible; show
 * requires one. MainActivity's content (ContainerActivity) sets it to hide the soft keyboard.
 */
object SecretKeyHolder {
    @JvmField
    var controller: Controller? = null

    fun interface Controller {
        fun l()
    }
}
