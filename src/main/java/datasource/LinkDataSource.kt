package datasource

import app.network.ApiClient

/** What the point-description request is sent through. */
class LinkDataSource(val client: ApiClient)
