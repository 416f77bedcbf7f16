/*
 * Identifiable result with a display name, an optional id and a list of AlmeLin entries that may
 * be null. Equality compares all three fields. The list compares element by element in order, so
 * two results with equal entries in the same order match.
 */
package app.favourite2

import app.model.Identifiable
import ralvoNia.AlmeLin

class AlmeLinResult(
    val displayName: String,
    override val id: String?,
    val parcels: ArrayList<AlmeLin?>) : Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlmeLinResult) return false

        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (parcels != other.parcels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayName.hashCode()
        // A null id adds 0 here, so all results with a null id and the same other fields hash
        // alike.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + parcels.hashCode()
        return result
    }

    override fun toString(): String =
        "AlmeLinResult(displayName=$displayName, id=$id, parcels=$parcels)"
}
