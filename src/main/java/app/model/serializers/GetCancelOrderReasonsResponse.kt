/*
 * Holds a response with an optional list of cancel reasons, two message strings and a status code.
 * GetCancelOrderReasonsResponseSerializer reads its per-element serializer table.
 */
package app.model.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import apimodel.BaseResponse

@Serializable
data class GetCancelOrderReasonsResponse(

    val cancelReasons: List<CancelReasonResponse>?,

        val message: String,

        val persianMessage: String,

        override val status: Int,

        ) : BaseResponse() {
    internal companion object {
        /**
         * Slot 0 lines up with the cancelReasons element index. Null slots mark elements that use
         * built-in serializers instead.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                /* [0] */ ListSerializer(CancelReasonResponseSerializer ),
                null,
                null,
                null
            )
    }
}
