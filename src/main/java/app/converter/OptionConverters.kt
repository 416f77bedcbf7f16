package app.converter

import app.order2.OptionResult
import insertorder.response.OptionResponse

/** A reply's service option as the results keep it. */
fun OptionResponse.toOption() = OptionResult(
    cod, delivereDate, finalAmount, id, packageService, shippingCost, specialService, serviceName, tax, type
)
