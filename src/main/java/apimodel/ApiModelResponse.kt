/*
 * Serializable response wrapper with a success flag, a message and an optional payload that
 * defaults to null.
 */
package apimodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.common.ApiModelResponse")
data class ApiModelResponse<T>(val isSuccess: Boolean, val message: String, val data: T? = null)
