package datasource

import app.network.ApiClient

/** What the change-destination inquiry, insert and history requests are sent through. */
class HistoryDataSource(val client: ApiClient)
