/*
 * These are aliases of String, not new types, so each one can be passed wherever another is
 * expected.
 */
package app.form

// The sender form's text fields (SenderScreenData) hold the entered text as it is.
typealias FirstNameText = String
typealias LastNameText = String
typealias MobileText = String
typealias NationalIdText = String
typealias OriginPostalCode = String
typealias OriginTextDetail = String
