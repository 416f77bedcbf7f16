package datasource

import app.network.ApiClient

/** What the cost estimate's cities request (VerificationLoader) is sent through. */
class VerificationDataSource(@JvmField val client: ApiClient)
