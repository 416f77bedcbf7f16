/*
 * Serializable locker record where every field, coordinates included, is a required string, and a
 * fixed SerialName sets its serialized name.
 */
package app.order2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.domain.model.inserOrder.result.LockerResult")
data class LockerResult(
    val address: String,
    val description: String,
    val id: String,
    val lat: String,
    val lockerId: String,
    val lon: String
)
