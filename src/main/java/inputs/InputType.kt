// The text fields' kinds (app.checkout.ui.FieldType) under the name the sign-in cards import.
package inputs

/**
 * An alias only; InputType and FieldType are the same type.
 */
typealias InputType = app.checkout.ui.FieldType
