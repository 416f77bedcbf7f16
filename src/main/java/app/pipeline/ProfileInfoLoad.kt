/*
 * Collects buildVideoUpload's flow to the end and turns it into one plain value. Each Success or
 * CallError overwrites result, so the last one wins, and Loading or other resources are skipped.
 * The Any that comes back is either a ProfileInfoResult or a String, and callers tell them apart
 * by type, as OrderCancelLoad's profileInfo does.
 */
package app.pipeline

import app.http.request.CallError
import app.http.request.Resource
import app.http.request.Success
import app.parcel.ProfileInfoResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import profile.ProfileInfoResponse

/**
 * The account's profile, sent by buildVideoUpload: a ProfileInfoResult when the server answers
 * status 0 with an account, else the server's (or the failed call's) message as a String.
 */
@Suppress("UNCHECKED_CAST")
suspend fun VideoUploadRequest.getProfileUserInfo(): Any {
    // If the flow ends without a Success or CallError, this initial String is what gets returned.
    var result: Any = ""
    (buildVideoUpload() as Flow<Resource>).collect { resource ->
        when (resource) {
            is Success -> {
                // The Success payload is cast to HttpResponse and decoded here, inside the
                // collector.
                val response = (resource.data as HttpResponse).body<ProfileInfoResponse>()
                val account = response.account
                // A non-zero status or a missing account both give the message. Status 0 with a
                // null account still yields persianMessage rather than a profile.
                result = if (response.status != 0 || account == null) response.persianMessage else account.run {
                    ProfileInfoResult(
                        address, balance, birthday, blockDescription, cellNumber, certificate, economicCode, email, id,
                        isBlock, isMarketer, isReal, job, lastName, name, lat, lon, nationalId, orderCount, orderNumber,
                        orgName, password, sex, telNumber, bankCardNumber, isBazar, bazarRegionName, bazarAddress,
                        bazarAddressNo, bazarRegionId, bazarCityId, referralCode,
                    )
                }
            }
            is CallError -> result = resource.callErrors.message as String
            else -> {}
        }
    }
    // This is the value from the last Success or CallError the flow emitted.
    return result
}
