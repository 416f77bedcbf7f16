package datasource

import app.network.ApiClient

/** What the packing types' request (ReviewRequest) is sent through. */
class SocialDataSource(@JvmField val client: ApiClient)
