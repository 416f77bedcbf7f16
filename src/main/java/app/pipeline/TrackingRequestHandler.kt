/*
 * Checks a phone number and a password from a LoginModel. When both pass, a LoginRequest is posted
 * to the LOGIN endpoint. Otherwise the first failing check's message is returned through getError.
 */
package app.pipeline

import app.ui.helpers.ComposeUtils
import app.login.request.LoginAccountRequest
import app.login.request.LoginRequest
import login.LoginModel
import app.validation.input.Password
import app.validation.input.PhoneNumber
import app.validation.rules.isValidPassword
import app.validation.rules.passwordErrorMessage
import app.datasource.TrackingDataSource
import app.errors.getError
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder

class TrackingRequestHandler(val dataSource: TrackingDataSource) : ComposeUtils(0) {

    fun execute(loginModel: LoginModel): ResultHandle {
        val phoneFormat = PhoneNumber(loginModel.phoneNumber)
        val passwordFormat = loginModel.password
        // The phone is checked first, so an invalid phone hides any password problem. password
        // must be non-null, or the !! throws. A second Password is built only to read its error
        // message.
        return if (!phoneFormat.isValid()) getError(phoneFormat.errorMessage()!!)
        else if (!Password(passwordFormat!!).isValidPassword()) getError(Password(passwordFormat).passwordErrorMessage()!!)
        else {
            // The account uses the phone number held by the PhoneNumber wrapper, not the raw model
            // field.
            val loginRequest = LoginRequest(
                account = LoginAccountRequest(
                    phoneFormat.phoneNumber,
                    passwordFormat
                )
            )

            val requestWrapper = buildRequest(ApiUrls.LOGIN, dataSource.client, loginRequest, SessionHolder.authorizationHeader())

            val response = ResponseWrapper(requestWrapper)

            ResultHandle(response)
        }
    }
}
