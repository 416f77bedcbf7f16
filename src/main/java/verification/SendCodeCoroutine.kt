package verification

import app.model.otplogin.AccountVerificationCode
import app.model.otplogin.VerificationRegisterCodeRequest
import app.validation.input.VerificationCode
import eventbus.EventBus
import app.errors.getError
import app.session.SessionHolder

/**
 * Reads the cell number and the currently typed code, then validates before any network call.
 */
suspend fun VerificationViewModel.sendCode() {
    val code = passwordState.value.code
    val call =
        if (!VerificationCode(code).isValid()) {
            // Invalid input never reaches the server; the validation message is emitted instead.
            getError(VerificationCode(code).errorMessage()!!)
        } else {
            repository.verificationApi(
                model = VerificationRegisterCodeRequest(
                    account = AccountVerificationCode(
                        cellNumber = cellNumber,
                        password = code,
                    ),
                ),
                getToken = SessionHolder.authorizationHeader(),
            )
        }
    // Both branches feed the collector, so validation errors and server results share one handling
    // path.
    call.collect(
        VerificationCollector(this, 0),
    )
}

/**
 * Suspends for as long as the event bus emits, forwarding each event to this view model.
 */
suspend fun VerificationViewModel.initClient() {
    EventBus.events.collect(
        VerificationCollector(this, 1)
    )
}
