/*
 * Bank record whose enable and active flags are held as strings, not booleans.
 */
package bank

data class BankResult(val description: String?, val enable: String, val id: String, val isActive: String)
