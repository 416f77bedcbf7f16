// The function types the compiled composables' lambdas implement, under the names they import.
package callbacks

/** A no-argument action (a click). */
typealias Producer = () -> Unit

/** A one-argument callback (a keyboard action or a text edit). */
typealias OneArgCallback = (Any?) -> Any?

/** A composable body in its compiled form: (scope or composer, composer or changed, changed). */
typealias ThreeArgCallback = (Any?, Any?, Any?) -> Any
