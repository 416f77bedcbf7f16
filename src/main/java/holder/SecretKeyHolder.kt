package holder

/**
 * The controller that SuggestDialog.show hands on to once the dialog is current and visible; show
 * requires one. The tree names only its member l, not its type, and nothing in it sets one.
 */
object SecretKeyHolder {
    @JvmField
    var controller: Controller? = null

    fun interface Controller {
        fun l()
    }
}
