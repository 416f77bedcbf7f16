/*
 * Copies the order forms' fields into the order's shared data just before that data is read,
 * hiding the keyboard first. The two prepare overloads are chosen by view model type: the sender's
 * copies into formHolder.data, and the receiver's copies into receiverContactState.receiver. The
 * object also holds two Long limits as global mutable fields.
 */
package app.ui4

import app.contact.ui.ContactFormViewModel
import app.contact4.ContactViewModel
import parcel.data
import screen.hideKeyboard

/** Helpers of the order's forms (a shortened helper class; other callers' members go here too). */
object UiHelpers {
    /** The package's declared value limits, in toman, as the package validation reply sets them. */
    var trimBytes: Long = 0L
    /**
     * Both limits start at 0 and keep the last value written; since this is an object, that value
     * is shared by every caller in the process.
     */
    var maxCacheBytes: Long = 0L

    /**
     * Hides the keyboard and copies the sender form's fields into the order's sender step, which
     * the form's checks (validationError), the save and the contact model read.
     */
    fun prepare(viewModel: ContactViewModel) {
        hideKeyboard()
        // Call this right before the data is read: fields typed after the call are not in data
        // until prepare runs again.
        val data = viewModel.formHolder.data
        // Each target takes its value from the state shown on its line, and the pairing does not
        // follow the state names; for example, the mobile number comes from emailState's
        // phoneNumber.
        data.firstNameText = viewModel.nameState.value.name
        data.lastNameText = viewModel.phoneState.value.lastName
        data.mobileText = viewModel.emailState.value.phoneNumber
        data.nationalIdText = viewModel.nationalIdState.value.id
        data.nationalityCode = viewModel.postalCodeState.value
        data.originPostalCode = viewModel.faxState.value.code
        data.originTextDetail = viewModel.websiteState.value.address
        data.originNo = viewModel.titleState.value
        data.originUnit = viewModel.descriptionState.value
        // The point overwrites any earlier one, so the order holds the form's current pin.
        data.lat = viewModel.latitudeState.value
        data.lon = viewModel.longitudeState.value
    }

    /** The same for the receiver's form: its fields and point go into the order's receiver step. */
    fun prepare(viewModel: ContactFormViewModel) {
        hideKeyboard()
        // The receiver object is changed in place, so anything holding receiverContactState sees
        // the new values without a new object.
        viewModel.receiverContactState.receiver.apply {
            firstNameText = viewModel.firstNameField.value
            lastNameText = viewModel.lastNameField.value
            mobileText = viewModel.phoneNumberField.value
            destinationNo = viewModel.companyIdField.value
            destinationUnit = viewModel.trackerIdField.value
            destinationPostalCode = viewModel.loadIdField.value
            destinationTextDetail = viewModel.addressField.value
            // The city's name (a saved address's cityName), which the draft order sends.
            destinationCityDescription = viewModel.paymentIdField.value ?: destinationCityDescription
            // The coordinates are copied as they are, 0.0 included.
            lat = viewModel.latitudeField.doubleValue
            lon = viewModel.longitudeField.doubleValue
        }
    }
}
