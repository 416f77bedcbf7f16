package datasource

import app.network.ApiClient

/** What the home's version check is sent through. */
class ReviewDataSource(val client: ApiClient)
