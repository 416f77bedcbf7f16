/*
 * Validates the registration fields, then returns either an error result at once or a ResultHandle
 * whose collection posts the account to ApiUrls.REGISTER.
 */
package app.register

import app.datasource.TrackingDataSource
import app.errors.getError
import app.network.ApiUrls
import app.network.buildRequest
import app.register.request.AccountRegister
import app.register.request.RegisterRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.ui.helpers.ComposeUtils
import app.validation.Validatable
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.Password
import app.validation.input.PhoneNumber

/**
 * Registers the account once its fields pass their checks, in the form's order (first name, last
 * name, mobile, password); only the first failing check's message is returned.
 */
class RegisterRequestHandler(val dataSource: TrackingDataSource) : ComposeUtils(0) {

    fun execute(firstName: FirstName, lastName: LastName, phoneNumber: PhoneNumber, password: Password, referralCode: String): ResultHandle {
        // firstOrNull stops at the first invalid field, so if both the last name and the password
        // fail, only the last name's message comes back; the referral code is never checked.
        val failing: Validatable? = listOf(firstName, lastName, phoneNumber, password).firstOrNull { !it.isValid() }
        // On failure no request is built; on success the HTTP call is made only when the returned
        // flow is collected.
        return if (failing != null) getError(failing.errorMessage()!!)
        else ResultHandle(ResponseWrapper(buildRequest(
            ApiUrls.REGISTER,
            dataSource.client,
            RegisterRequest(AccountRegister(firstName.name, lastName.lastName, phoneNumber.phoneNumber, password.password, referralCode)),
            null,
        )))
    }
}
