/*
 * Holds the cancel-reason list reply: message, persianMessage, a BaseResponse status and
 * cancelReasons. The companion builds the list serializer from the CancelReasonResponseSerializer
 * object and stores it at index 3.
 */
package data.bazar.response

import apimodel.BaseResponse
import app.model.serializers.CancelReasonResponse
import app.model.serializers.CancelReasonResponseSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetCancelReasonOrderBazarResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val cancelReasons: List<CancelReasonResponse>,
) : BaseResponse() {
    companion object {
        val childSerializers = arrayOf(
            null,
            null,
            null,
            ListSerializer(CancelReasonResponseSerializer)
        )
    }
}
