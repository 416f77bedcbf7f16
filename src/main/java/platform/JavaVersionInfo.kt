/*
 * A data class, so two instances with equal fields are equal and a result can be tested against
 * UNKNOWN with ==.
 */
package platform

/**
 * The running Java version as IndexedAction 16 reads it from "java.version": the version and the
 * number after '-' or '_' (-1 when there is none).
 */
data class JavaVersionInfo(val version: String, val update: Int) {
    companion object {
        /** The version could not be read. */
        @JvmField
        val UNKNOWN = JavaVersionInfo("", -1)
    }
}
