/*
 * A UiState carrying only an error message.
 */
package app.error.model

data class Error(override val message: String) : UiState()
