package datasource

import app.network.ApiClient

/** What the home's banner, wheel and order requests are sent through. */
class EngagementDataSource(val client: ApiClient)
