/*
 * isValid and errorMessage each run validate again, so implementations should be cheap and give
 * the same answer on repeated calls.
 */
package app.validation

/** A typed input: its label, its hint and its check, which gives the message to show or null. */
interface Validatable {
    val title: String
    val hint: String

    fun validate(): String?

    fun isValid(): Boolean = validate() == null

    fun errorMessage(): String? = validate()
}
