package datasource

import app.network.ApiClient

/** What the profile steps' requests (the user's contacts) are sent through. */
class ProfileDataSource(@JvmField val client: ApiClient)
