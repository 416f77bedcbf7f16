package datasource

import app.network.ApiClient

/** What the ticket requests are sent through. */
class CurrencyDataSource(val client: ApiClient)
