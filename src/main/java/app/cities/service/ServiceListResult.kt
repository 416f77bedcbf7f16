/*
 * Serializable entry pairing a service kind with an integer delivery day.
 */
package app.cities.service

import kotlinx.serialization.Serializable

@Serializable
data class ServiceListResult(val serviceKind:String, val deliveryDay:Int)
