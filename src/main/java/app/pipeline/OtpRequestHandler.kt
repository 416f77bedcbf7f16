/*
 * Validates a phone number with PhoneNumber before any network work. A failing number gives
 * getError's result with the check's message. A passing one gives a ResultHandle around the
 * send-code request, built without an authorization header.
 */
package app.pipeline

import app.datasource.TrackingDataSource
import app.errors.getError
import app.model.otplogin.AccountOtpRequest
import app.model.otplogin.SendOtpRequest
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.ui.helpers.ComposeUtils
import app.validation.input.PhoneNumber

/** Asks for a one-time code for the mobile once its number passes the check. */
class OtpRequestHandler(val dataSource: TrackingDataSource) : ComposeUtils(0) {

    fun execute(phoneNumber: String): ResultHandle {
        val phone = PhoneNumber(phoneNumber)
        // The request carries phone.phoneNumber from the checker, not the raw phoneNumber string.
        // An invalid number never reaches buildRequest.
        return if (!phone.isValid()) getError(phone.errorMessage()!!)
        else ResultHandle(ResponseWrapper(buildRequest(ApiUrls.SEND_OTP, dataSource.client, SendOtpRequest(AccountOtpRequest(phone.phoneNumber)), null)))
    }
}
