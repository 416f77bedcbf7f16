package datasource

import app.network.ApiClient

/** What ImageSource's requests are sent through. */
class ImageDataSource(@JvmField val client: ApiClient)
