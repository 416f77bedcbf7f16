/*
 * Runs the registration with the view model's current field values and feeds each result to
 * RegisterCollector.
 */
package app.register

/** Sends the form as it stands; the request step checks its fields first. */
suspend fun RegisterViewModel.register() {
    service.execute(firstName.value, lastName.value, phoneNumber.value, password.value, referralCode.value)
        .collect(RegisterCollector(this))
}
