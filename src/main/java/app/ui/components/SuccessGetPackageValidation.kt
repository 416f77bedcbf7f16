/*
 * UI effect whose only payload is a PackageValidationResult.
 */
package app.ui.components

import app.packaging.PackageValidationResult

data class SuccessGetPackageValidation(val response: PackageValidationResult) : UiEffect()
