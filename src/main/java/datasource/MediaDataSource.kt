package datasource

import app.network.ApiClient

/** What the profile request (VideoUploadRequest) is sent through. */
class MediaDataSource(@JvmField val client: ApiClient)
