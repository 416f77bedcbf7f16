package datasource

import app.network.ApiClient

/** What the FAQ's requests are sent through. */
class ShareDataSource(val client: ApiClient)
