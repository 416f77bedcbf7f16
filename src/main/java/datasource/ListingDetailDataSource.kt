package datasource

import app.network.ApiClient

/** What the cities request (ListingDetailRequest) is sent through. */
class ListingDetailDataSource(@JvmField val client: ApiClient)
