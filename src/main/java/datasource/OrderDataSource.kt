package datasource

import app.network.ApiClient

/** What the saved parcels' requests are sent through (SessionLoader, RalvoNiaRequestBuilder). */
class OrderDataSource(val client: ApiClient)
