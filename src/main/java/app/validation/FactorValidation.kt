/*
 * Blocks payment until a pickup time is chosen. invoke casts the target to FactorScreenData and
 * returns the fixed message when pickupId is null or empty; otherwise it returns null.
 */
package app.validation

import parcel.FactorScreenData

/**
 * The invoice's check before it is paid (tag 19, as app.serialization2.ValidationDispatch's tag 19
 * reads it): the first failing message, or null when the invoice may be paid.
 */
class FactorValidation(val tag: Int, val target: Any?) : () -> String? {
    override fun invoke(): String? {
        // A target of any other type throws ClassCastException here, so callers must pass the
        // invoice screen's data.
        val s = target as FactorScreenData
        return if (s.pickupId.isNullOrEmpty()) "\u0632\u0645\u0627\u0646 \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f" else null
    }
}
