/*
 * Builds the verification-register-code request on the data source's client from the request model
 * and an optional token. The request is wrapped in ResponseWrapper and then in ResultHandle.
 */
package verification

import app.datasource.TrackingDataSource
import app.model.otplogin.VerificationRegisterCodeRequest
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle

/** Sends the code the mobile received (the caller has checked it) through the sign-in client. */
class VerificationRepository(val dataSource: TrackingDataSource) {
    /**
     * getToken is passed on as given, null included.
     */
    fun verificationApi(model: VerificationRegisterCodeRequest, getToken: String?): ResultHandle =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.VERIFICATION_REGISTER_CODE, dataSource.client, model, getToken)))
}
