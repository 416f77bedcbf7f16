/*
 * Wraps a class and an optional full type, with equality and hashing based on the full type when
 * one is present.
 */
package app.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(val type: KClass<*>, val reifiedType: KType?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        // The classes decide only when both full types are null; if one is null and the other set,
        // the two are unequal.
        return if (reifiedType == null && other.reifiedType == null) {
            type == other.type
        } else reifiedType == other.reifiedType
    }

    override fun hashCode(): Int {
        return reifiedType?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String = "TypeInfo(${reifiedType ?: type})"
}
