/*
 * The listing loaders reach the network only through this one client property.
 */
package datasource

import app.network.ApiClient

/** Where the listing loaders (OfferLoader, DraftLoader, PropertyLoader, ...) read from; the store's address is sent through its client (ListingSubmitter). */
interface ListingDataSource {
    val client: ApiClient
}
