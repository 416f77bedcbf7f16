/*
 * Serializable result holding a source city, a destination city and the service list between them.
 */
package app.cities.service

import kotlinx.serialization.Serializable

@Serializable
data class GetSeriveceBeetweenCitiesResult(val serviceList: ArrayList<ServiceListResult>,val destCity:String,val sourceCity:String)
