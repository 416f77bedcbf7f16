/*
 * Fixed click handlers keyed by an integer kind, handed out as plain function values; a kind
 * without a branch does nothing.
 */
package app.actions

/** Clicks that capture nothing, selected by kind. */
class StaticClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // 17: the registration form's terms link. The terms page it opens (its title and
            // address are string resources, as the profile's terms row reads them) is not in the
            // tree, so the link opens nothing yet.
            17 -> Unit
        }
    }
}
