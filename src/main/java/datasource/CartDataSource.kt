package datasource

import app.network.ApiClient

/** What the store sign-up's and the order's calls are sent through (CartSource, OrderSource). */
class CartDataSource(val client: ApiClient)
