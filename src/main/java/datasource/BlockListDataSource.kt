package datasource

import app.network.ApiClient

/** What the home's unread-notification requests are sent through. */
class BlockListDataSource(val client: ApiClient)
