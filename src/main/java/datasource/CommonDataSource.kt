package datasource

import app.network.ApiClient

/** What the home's active-banner and ongoing-count requests are sent through. */
class CommonDataSource(val client: ApiClient)
