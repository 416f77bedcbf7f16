package app.functions

/** A composable lambda's body in the decompiled form: (receiver or composer, composer or changed, changed) -> Unit. */
typealias ComposableLambda = (Any?, Any?, Any?) -> Any?

/** A no-argument callback (a click or a map's callback). */
typealias Producer = () -> Any?
