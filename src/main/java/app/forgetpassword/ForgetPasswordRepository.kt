/*
 * Turns each password-recovery request body into a ResultHandle. buildRequest sends the body to
 * its ApiUrls endpoint on the data source's client. ResponseWrapper and ResultHandle then carry
 * the reply, which the view model collects as a stream of Resource values. The three calls share
 * no state, and each can be made on its own.
 */
package app.forgetpassword

import app.datasource.TrackingDataSource
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import forgetPassword.request.ForgetConfirmPasswordRequest
import forgetPassword.request.ForgetPasswordSendMobileRequest
import forgetPassword.request.ForgetPasswordVerificationResetRequest

/** The forgotten password's three calls (the requests of forgetPassword.request) through the sign-in client. */
class ForgetPasswordRepository(val dataSource: TrackingDataSource) {
    fun sendMobile(model: ForgetPasswordSendMobileRequest): ResultHandle =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.FORGET_PASSWORD_SEND_MOBILE, dataSource.client, model, null)))

    fun verificationReset(model: ForgetPasswordVerificationResetRequest): ResultHandle =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.FORGET_PASSWORD_VERIFICATION_RESET, dataSource.client, model, null)))

    fun confirmPassword(model: ForgetConfirmPasswordRequest): ResultHandle =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.FORGET_CONFIRM_PASSWORD, dataSource.client, model, null)))
}
