package datasource

import app.network.ApiClient

/** What the shipment steps' requests (the sender's collection areas and point) are sent through. */
class ShipmentDataSource(@JvmField val client: ApiClient)
