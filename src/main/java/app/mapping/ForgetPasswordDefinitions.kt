/*
 * Registers the forgotten-password flow as an extension on Module: one repository and the three
 * step view models. All of them are factories, so every request builds a new object and nothing
 * passes between the steps through Koin.
 */
package app.mapping

import app.forgetpassword.ForgetPasswordEffectHandler
import app.forgetpassword.ForgetPasswordRepository
import app.forgetpassword.NewPasswordViewModel
import app.login.ForgetPasswordVerificationViewModel
import app.ui.input.ForgotPasswordViewModel
import org.koin.core.module.Module

/** The forgotten password's three steps (the login's "فراموشی رمز عبور" opens the first). */
fun Module.forgetPasswordDefinitions() {
    factory { ForgetPasswordRepository(get()) }
    factory { ForgotPasswordViewModel(get()) }
    factory { ForgetPasswordVerificationViewModel(get()) }
    factory { NewPasswordViewModel(get()) }
    factory { ForgetPasswordEffectHandler() }
}
