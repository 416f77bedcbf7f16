package verification

import app.ui.bridge.ActionCollector
import app.model.otplogin.AccountVerificationCode
import app.model.otplogin.VerificationRegisterCodeRequest
import app.validation.input.VerificationCode
import eventbus.EventBus
import session.AppSession
import util.errorFlow
import validators.isValid
import validators.validationError

/**
 * Reads the cell number and the currently typed code, then validates before any network call.
 */
suspend fun VerificationViewModel.sendCode() {
    val cellNumber = cellNumber
    val password = passwordState.value.code
    val call =
        if (!isValid(VerificationCode(password))) {
            // Invalid input never reaches the server; the validation message is emitted instead.
            errorFlow(validationError(VerificationCode(password)).value!!)
        } else {
            repository.api.verificationApi(
                model = VerificationRegisterCodeRequest(
                    vm = AccountVerificationCode(
                        cellNumber = cellNumber,
                        code = password,
                    ),
                ),
                getToken = AppSession.authToken,
            )
        }
    // Both branches feed asResult, so validation errors and server results share one handling
    // path.
    asResult(
        call,
        MapSuspendLambda(this, null, 12),
    )
}

/**
 * Suspends for as long as the event bus emits, forwarding each event to this view model.
 */
suspend fun VerificationViewModel.initClient() {
    EventBus.events.collect(
        ActionCollector(6, this)
    )
}
