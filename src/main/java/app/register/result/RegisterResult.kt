/*
 * Wraps a single message string as a registration result.
 */
package app.register.result

data class RegisterResult(
    val message: String
)
