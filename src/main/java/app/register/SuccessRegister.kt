/*
 * Register effect for a completed registration, carrying its RegisterResult.
 */
package app.register

import app.register.result.RegisterResult

data class SuccessRegister(val response: RegisterResult) : RegisterEffect()
