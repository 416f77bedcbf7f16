package datasource

import app.network.ApiClient

/** What the home's ongoing-order list requests are sent through. */
class LookupDataSource(val client: ApiClient)
