/*
 * Wraps an optional AlmeLinResult and bases equality on it. Two wrappers that both hold null are
 * equal, and a null result hashes to 0.
 */
package app.favourite2

class InsertRalvoNiaResult(
    val almeLin: AlmeLinResult?)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertRalvoNiaResult) return false

        if (almeLin != other.almeLin) return false

        return true
    }

    override fun hashCode(): Int {
        return almeLin?.hashCode() ?: 0
    }

    override fun toString(): String =
        "InsertRalvoNiaResult(almeLin=$almeLin)"
}
