package app.datasource

import app.network.ApiClient

/** What the sign-in requests are sent through. */
class TrackingDataSource(val client: ApiClient)
