/*
 * Codes are constant names, so valueOf(code) restores the type.
 */
package renlerel

/**
 * What a parcel is sent as; an order's parcel carries the type's code (its name).
 */
enum class ParcelType {
    ENVELOPE,
    PACKAGE;

    val code: String get() = name
}
