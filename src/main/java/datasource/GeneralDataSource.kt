/*
 * Exposes only the API client; each implementation decides where that client comes from.
 */
package datasource

import app.network.ApiClient

/** Where FilterSource and LocaleSource (the credit page's return-cash request and bank link) send through. */
interface GeneralDataSource {
    val client: ApiClient
}
