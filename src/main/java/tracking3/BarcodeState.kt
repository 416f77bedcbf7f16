package tracking3

/** One parcel (barcode) of a tracked contract as the tracking reply gives it: tracking2's BarcodeStateResult. */
typealias BarcodeState = tracking2.BarcodeStateResult
