package datasource

import app.network.ApiClient

/** What an order's tracking lookup (CalendarSource) is sent through. */
class TimeDataSource(@JvmField val client: ApiClient)
