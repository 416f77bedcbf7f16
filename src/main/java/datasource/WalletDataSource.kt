package datasource

import app.network.ApiClient

/** What the time estimate's services call is sent through. */
class WalletDataSource(val client: ApiClient)
