package datasource

import app.network.ApiClient

/** What the cost estimate's package and envelope types requests (ReportSource) are sent through. */
class ReportDataSource(@JvmField val client: ApiClient)
