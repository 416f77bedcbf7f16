/*
 * An interface, so the loaders depend only on its client property.
 */
package datasource

import app.network.ApiClient

/** Where CategoryLoader and CalendarLoader (the credit page's payment and return-cash lists) read from. */
interface CalendarDataSource {
    val client: ApiClient
}
