package app.cities.service

/**
 * Holds the services available from sourceCity to destCity, one entry per service.
 */
data class GetSeriveceBeetweenCitiesResult(val serviceList: ArrayList<ServiceListResult>,val destCity:String,val sourceCity:String)
