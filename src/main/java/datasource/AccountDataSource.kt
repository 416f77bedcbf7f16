package datasource

import app.network.ApiClient

/** What the order list's requests (ongoing orders, parcels, cancel, payment link) are sent through. */
class AccountDataSource(val client: ApiClient)
