/*
 * A bare mutable holder whose value starts null; readers must check its type.
 */
package app.parcel2.state

/**
 * Which picker the parcel screen shows under its package/envelope tabs: the package's or the
 * envelope's selection content, set when the tab changes.
 */
class ParcelStateManager {
    var value: Any? = null
}
