/*
 * Side effect pairing an error message with its ReducerAction.
 */
package app.contact4

data class ErrorPage(
    val message: String,
    val event: ReducerAction
) : SideEffect()
