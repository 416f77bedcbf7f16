/*
 * Holds a parcel list response: an optional count string, an optional list of orders, two message
 * strings and a status code.
 */
package app.model.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import apimodel.BaseResponse

@Serializable
data class GetListParcelResponse(
    val count: String?,
    val orders: ArrayList<ParcelOrder>?,
    val message: String,
    val persianMessage: String,
    override val status: Int,
) : BaseResponse() {
    internal companion object {
        /**
         * Slot 1 lines up with the orders element index. The other slots are null because those
         * elements use built-in serializers.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                /* [1] */ ListSerializer(ParcelOrderSerializer),
                null,
                null,
                null
            )

    }
}
