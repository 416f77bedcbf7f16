/*
 * Relative paths with no leading slash; each constant names one server action that callers join to
 * the client's base URL.
 */
package app.http.request

/**
 * Endpoint paths on the omapi server (the client's default base URL).
 */
object ApiEndpoints {
    const val GET_ORDERS_URL = "api/Order/GetOrders"
    const val GET_NOTIFICATIONS_URL = "api/Notification/GetNotifications"
    /** The notifications list's other tabs and its read call (EventHandlerJob): not named in the tree. */
    const val GET_MESSAGES_URL = "api/Notification/GetMessages"
    const val GET_DISCOUNTS_URL = "api/Notification/GetDiscounts"
    const val READ_NOTIFICATION_URL = "api/Notification/ReadNotification"
    /** Not named in the tree: written from UpdateProfileInfoRequest's name. */
    const val UPDATE_PROFILE_INFO_URL = "api/Account/UpdateProfileInfo"
    /**
     * The constant's name and its path differ: GET_PARCELS_URL calls GetFavouriteParcels, not a
     * general parcel list.
     */
    const val GET_PARCELS_URL = "api/Parcel/GetFavouriteParcels"
    const val INSERT_DRAFT_ORDER_URL = "api/Order/InsertDraftOrder"
    const val ORDER_INQUIRY_URL = "api/Order/OrderInquiry"
    const val PAY_ORDER_ONLINE_URL = "api/Payment/PayOrderOnline"
    /**
     * These two are camel-case, unlike the rest, and callers refer to them by exactly these names.
     */
    const val locationCheck = "api/Location/CheckLatLon"
    const val locationSubmit = "api/Location/SubmitLatLon"
}
