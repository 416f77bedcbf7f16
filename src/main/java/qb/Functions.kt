// Kotlin's function types under their shortened names (kotlin.jvm.functions.FunctionN).
package qb

/**
 * A function of no arguments returning any value; DialogTask takes its dismiss callback as this
 * type.
 */
typealias a_2 = () -> Any?

typealias e_2 = (Any?, Any?) -> Any?

typealias f = (Any?, Any?, Any?) -> Any?

typealias g_2 = (Any?, Any?, Any?, Any?) -> Any?

typealias c_2 = (Any?) -> Any?
