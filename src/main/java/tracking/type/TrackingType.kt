/*
 * TrackingViewModel always sends TRACK_NUMBNER's name as the request's searchType.
 */
package tracking.type

/** What a tracking query's text is: an order number, a barcode or a track number. */
enum class TrackingType {
    ORDER_NUMBER,
    BARCODE,
    TRACK_NUMBNER,
}
