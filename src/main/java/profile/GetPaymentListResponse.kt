/*
 * Holds a payment history reply: count, transactions, messages and status, read and written by the
 * serializer named in the annotation.
 */
package profile

import apimodel.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetPaymentListResponseSerializer::class)
internal data class GetPaymentListResponse(val count: String, val transactions: List<TransactionResponse>, val message: String, val persianMessage: String, override val status: Int) : BaseResponse() {
    companion object {

        /**
         * Per-element serializers by index; only index 1, the transaction list, is non-null.
         */
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(TransactionResponseSerializer),
            null,
            null,
            null
        )
    }
}
