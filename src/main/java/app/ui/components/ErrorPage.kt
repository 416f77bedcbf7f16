/*
 * UI effect pairing an error message with the ChangeType event it concerns.
 */
package app.ui.components

data class ErrorPage(
    val message: String,
    val event: ChangeType,
) : UiEffect()
