/*
 * Pointer icon whose identity is its Int type, compared by value.
 */
package app.ui.pointer

class AndroidPointerIcon(@get:JvmName("getType")
        val type: Int
    ) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so subclasses never compare equal; hashCode returns type
        // directly.
        if (other == null || AndroidPointerIcon::class.java != other.javaClass) return false
        return type == (other as AndroidPointerIcon).type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
