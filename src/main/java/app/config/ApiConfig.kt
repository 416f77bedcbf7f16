/*
 * Holds one shared, mutable client string that outgoing requests read.
 */
package app.config

/** What the requests send as their token. */
object ApiConfig {
    var clientInfo: String = ""
}
