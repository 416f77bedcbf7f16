package datasource

import app.network.ApiClient

/** What the second receiver's requests are sent through. */
class CatalogDataSource(val client: ApiClient)
