package datasource

import app.network.ApiClient

/** What the PhotoUploadRequest call is sent through. */
class PhotoDataSource(@JvmField val client: ApiClient)
