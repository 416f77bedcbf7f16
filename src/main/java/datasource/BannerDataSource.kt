package datasource

import app.network.ApiClient

/** What the complaint reasons' request (BannerSource) is sent through. */
class BannerDataSource(@JvmField val client: ApiClient)
