package app.mapper

import app.messaging2.MessagingUtils
import app.packages.validation.PackageValidationResponse

/** The package limits' reply as the screens keep it (MessagingUtils.toLayoutState). */
fun PackageValidationResponse.toPackageValidationResult() = MessagingUtils.toLayoutState(this)
