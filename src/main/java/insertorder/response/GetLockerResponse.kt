/*
 * Holds lockers, a nullable count string, a status and two message texts.
 */
package insertorder.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * count is kept as text and is never checked against the size of lockers.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.insertOrder.response.GetLockerResponse")
data class GetLockerResponse(
    val count: String?,
    val lockers: List<LockerResponse>,
    val message: String,
    val persianMessage: String,
    override val status: Int):BaseResponse()
