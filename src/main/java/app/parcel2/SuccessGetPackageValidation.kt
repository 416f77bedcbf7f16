/*
 * Effect delivering the package validation result loaded from the form repository.
 */
package app.parcel2

import app.packaging.PackageValidationResult

data class SuccessGetPackageValidation(
    val response: PackageValidationResult
) : UiEffect()
