package datasource

import app.network.ApiClient

/** What the change to a locker's locker list is sent through (app.pipeline.MapSource, OrderViewModel.tracker). */
class MapDataSource(val client: ApiClient)
