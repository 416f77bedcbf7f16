package app.cities.service

import kotlinx.serialization.Serializable

/** The time estimate's request (written from TravelSearchViewModel, which keeps the two cities' ids). */
@Serializable
data class ServicesBetweenCitiesRequest(val sourceCityId: Int, val destinationCityId: Int)
