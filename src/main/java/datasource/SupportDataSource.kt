package datasource

import app.network.ApiClient

/** What a new complaint (SupportLoader) is sent through. */
class SupportDataSource(@JvmField val client: ApiClient)
