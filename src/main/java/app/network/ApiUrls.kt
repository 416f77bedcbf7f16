/*
 * Gathers every endpoint path as a constant of the form api/Controller/Action, with no leading
 * slash, so each is resolved against the base URL of the request rather than the host root. Paths
 * go to omapi through the client's default request unless the request joins them to another
 * server's base URL, as TOKEN, TOKEN_IGT and the Igt paths are. The constants are compile-time, so
 * their text is copied into every use. The same action name can appear under two controllers, so
 * the controller part must stay.
 */
package app.network

/**
 * Endpoint paths. Those without a server named are on omapi (the client's default base URL);
 * the others are joined to their server's base URL from ApiConfig.
 */
object ApiUrls {
    const val LOGIN = "api/Account/Login"
    /**
     * The locker calls for an order: GET_LOCKER finds one, and ADD_LOCKER_TO_ORDER and
     * REMOVE_LOCKER_FROM_ORDER attach it or take it off again; the add and remove paths mirror
     * each other.
     */
    const val GET_LOCKER = "api/Order/GetLocker"
    const val ADD_LOCKER_TO_ORDER = "api/Order/AddLockerToOrder"
    const val REMOVE_LOCKER_FROM_ORDER = "api/Order/RemoveLockerFromOrder"
    const val CONFIRM_ORDER = "api/Order/ConfirmOrder"
    /**
     * Under the Parcel controller, the favourite insert takes a plural name and the delete a
     * singular one; each text must match the server's action exactly.
     */
    const val DELETE_FAVOURITE_PARCEL = "api/Parcel/DeleteFavouriteParcel"
    const val GET_TARIFF_PAYMENT_TYPE_VALUES = "api/Payment/GetTariffPaymentTypeValues"
    const val INSERT_CONTACT = "api/Contact/InsertContact"
    const val GET_CONTACTS = "api/Contact/GetContacts"
    /** The saved addresses list's delete (DeleteContactRequest gives a DeleteContactResponse): no path for it stands in the tree, this one is named after its request. */
    const val DELETE_CONTACT = "api/Contact/DeleteContact"
    /** The contact edit's update (UpdateContactRequest gives an UpdateContactResponse): named after its request, as the tree gives no path. */
    const val UPDATE_CONTACT = "api/Contact/UpdateContact"
    /**
     * The only path on the Address controller.
     */
    const val GET_TOTAL_POLYGON = "api/Address/GetTotalPolygon"
    const val INSERT_FAVOURITE_PARCELS = "api/Parcel/InsertFavouriteParcels"
    /** A saved parcel's edit (UpdateFavParcelRequest); the tree names no path, this one is after its request. */
    const val UPDATE_FAVOURITE_PARCEL = "api/Parcel/UpdateFavouriteParcel"

    /** Sign-in: a one-time code for an existing account's mobile (SendOtpRequest). */
    const val SEND_OTP = "api/Account/SendOtp"
    const val REGISTER = "api/Account/Register"

    /** The code sent to the mobile after registration or SEND_OTP (VerificationRegisterCodeRequest). */
    const val VERIFICATION_REGISTER_CODE = "api/Account/VerificationRegisterCode"

    /** Forgotten password: send the mobile, check the code, set the new password. */
    const val FORGET_PASSWORD_SEND_MOBILE = "api/Account/ForgetPasswordSendMobile"
    /**
     * FORGET_CONFIRM_PASSWORD drops the word Password after Forget, so the three
     * forgotten-password texts cannot be built from one shared prefix.
     */
    const val FORGET_PASSWORD_VERIFICATION_RESET = "api/Account/ForgetPasswordVerificationReset"
    const val FORGET_CONFIRM_PASSWORD = "api/Account/ForgetConfirmPassword"

    /** The FAQ's titles (GetFaqTitlesRequest gives a list of FaqTitleResult). */
    const val GET_FAQ_TITLES = "api/Question/GetFaqTitles"

    /** The survey: GetSurveyRequest gives a GetSurveyResponse; SubmitSurveyRequest sends the answers. */
    const val GET_SURVEY = "api/Survey/GetSurvey"
    const val SUBMIT_SURVEY = "api/Survey/SubmitSurvey"
    /** Tickets: the account's tickets (GetTicketsRequest), the reasons (GetTicketReasonRequest), a new one (InsertTicketRequest). */
    /** Change destination: the order by its track number (ChangeDestinationInqueryRequest), the new destination (ChangeDestinationInsertOrderRequest), the account's changed orders (ChangeDestinationHistoryRequest). */
    const val CHANGE_DESTINATION_INQUERY = "api/ChangeDestination/Inquery"
    const val CHANGE_DESTINATION_INSERT_ORDER = "api/ChangeDestination/InsertOrder"
    const val CHANGE_DESTINATION_HISTORY = "api/ChangeDestination/History"
    /**
     * The ticket paths, all under the Ticket controller: the account's tickets, the reasons
     * offered for a new ticket, and the insert of one.
     */
    const val GET_TICKETS = "api/Ticket/GetTickets"
    const val GET_TICKET_REASONS = "api/Ticket/GetTicketReasons"
    const val INSERT_TICKET = "api/Ticket/InsertTicket"

    /** Complaints: a page of the account's complaints (GetListComplaintsRequest), one by its number (SearchComplaintsRequest). */
    const val GET_LIST_COMPLAINTS = "api/Complaint/GetListComplaints"
    const val SEARCH_COMPLAINTS = "api/Complaint/SearchComplaints"

    /** The complaint screen: the reasons (GetComplaintReasonsRequest) and the order its text names (TrackingOrderRequest); paths written from the replies' names, the tree has none. */
    const val GET_COMPLAINT_REASONS = "api/Complaint/GetComplaintReasons"
    /**
     * This tracking is on omapi; TRACKING_IGT is a separate path on igtgatewayapi, although both
     * take a TrackingOrderRequest.
     */
    const val TRACKING_ORDER = "api/Order/TrackingOrder"
    // Named after its request (BranchesRequest); the tree gives no path.
    const val GET_BRANCHES = "api/Branch/GetBranches"

    /** The order list: a page of the account's ongoing orders (OngoingOrderListRequest) and of its final ones (FinalOrderListRequest), each narrowed by its FilterOrderListRequest. */
    const val GET_ONGOING_ORDER_LIST = "api/Order/GetOngoingOrderList"
    /**
     * The ongoing and final lists are separate calls with their own replies
     * (OngoingOrderListResponse always carries its orders), yet both are paged and filtered the
     * same way.
     */
    const val GET_FINAL_ORDER_LIST = "api/Order/GetFinalOrderList"

    /** The parcel lists (GetListParcelModel, narrowed by its FilterListParcelModel): parcels the account sent, parcels sent to it. */
    const val GET_LIST_SENT_PARCEL = "api/Parcel/GetListSentParcel"
    /**
     * The parcel lists are split by direction, sent and received, into two paths rather than one
     * request with a flag.
     */
    const val GET_LIST_RECEIVED_PARCEL = "api/Parcel/GetListReceivedParcel"

    /** The order list's cancel reasons (GetCancelOrderReasonsRequest), the cancellation (CancelOrderRequest) and a received contract's payment link (GetReceivedContractPaymentLinkRequest). */
    const val GET_CANCEL_ORDER_REASONS = "api/Order/GetCancelOrderReasons"
    /**
     * Sent after GET_CANCEL_ORDER_REASONS, with the reason picked: OrderEvent's Cancel asks for
     * the reasons and SubmitCancel then cancels.
     */
    const val CANCEL_ORDER = "api/Order/CancelOrder"
    /**
     * The call behind OrderEvent.OrderAction, which asks for a received contract's payment link by
     * its track number.
     */
    const val GET_RECEIVED_CONTRACT_PAYMENT_LINK = "api/Order/GetReceivedContractPaymentLink"

    /** The bank information page (BankCardViewModel): no path stands in the tree, these are named after their requests and replies. */
    const val GET_BANKS = "api/BankCard/GetBanks"
    const val GET_BANK_CARDS = "api/BankCard/GetBankCards"
    const val INSERT_BANK_CARDS = "api/BankCard/InsertBankCards"
    const val DELETE_BANK_CARDS = "api/BankCard/DeleteBankCards"
    const val SET_MAIN_BANK_CARDS = "api/BankCard/SetMainBankCards"

    /** The order detail's change of pickup time (ChangePickupRequest gives a ChangePickupResponse) and delay report (InsertDelayOrderModel gives an InsertDelayOrderResponse): no path for them stands in the tree, these are named after their requests. */
    const val CHANGE_PICKUP = "api/Order/ChangePickup"
    const val INSERT_DELAY_ORDER = "api/Order/InsertDelayOrder"

    /** The change to a locker: the order by its track number (GetOrderToLockerRequest) and its move (InsertOrderToLockerRequest); no path for them stands in the tree, these are named after their requests. */
    const val GET_ORDER_TO_LOCKER = "api/Order/GetOrderToLocker"
    /**
     * The change to a locker is a pair of its own, separate from ADD_LOCKER_TO_ORDER and
     * REMOVE_LOCKER_FROM_ORDER above; the two sets are not interchangeable.
     */
    const val INSERT_ORDER_TO_LOCKER = "api/Order/InsertOrderToLocker"

    /** The store's new parcel order (InserOrderBazarRequest gives an InserOrderBazarResponse): no path for it stands in the tree, this one is named after its request. */
    const val INSERT_ORDER_BAZAR = "api/Bazar/InsertOrder"

    /** The store's cancel reasons (GetCancelReasonOrderBazarRequest gives a GetCancelReasonOrderBazarResponse) and a store order's cancellation (CancelReasonOrderBazarRequest gives a CancelReasonOrderBazarResponse): no path for them stands in the tree, these are named after their requests. */
    const val GET_CANCEL_REASON_ORDER_BAZAR = "api/Bazar/GetCancelReasonOrder"
    /**
     * The store (Bazar) paths all sit under one controller: the new order, its cancel reasons and
     * cancellation, the order list and a city's regions.
     */
    const val CANCEL_REASON_ORDER_BAZAR = "api/Bazar/CancelReasonOrder"

    /** The store's orders (ListOrderBravifenBazarRequest gives a ListOrderBazarResponse): no path for it stands in the tree, this one is named after its request. */
    const val LIST_ORDER_BAZAR = "api/Bazar/ListOrder"

    /** The store sign-up's regions of a city (GetBazarRegionsRequest gives a GetBazarRegionsResponse): no path for it stands in the tree, this one is named after its request. */
    const val GET_BAZAR_REGIONS = "api/Bazar/GetBazarRegions"

    /** The credit page (CreditViewModel): its payments (GetPaymentListRequest gives a GetPaymentListResponse), a return-cash request (InsertReturnCashRequest gives an InsertReturnCashResponse) and the account's requests (GetAccountReturnCashsRequest gives a GetAccountReturnCashsResponse): no path for them stands in the tree, these are named after their requests. */
    const val GET_PAYMENT_LIST = "api/Payment/GetPaymentList"
    /**
     * The credit page's three calls share the Payment controller with
     * GET_TARIFF_PAYMENT_TYPE_VALUES above.
     */
    const val INSERT_RETURN_CASH = "api/Payment/InsertReturnCash"
    const val GET_ACCOUNT_RETURN_CASHS = "api/Payment/GetAccountReturnCashs"

    /** The splash's version check. */
    const val IS_VALID_VERSION = "api/Version/IsValidVersion"

    /** On integrationapi: TokenRequest gives a TokenResponse. */
    const val TOKEN = "api/Token/TokenRequest"

    /** On igtgatewayapi: TokenIGTRequest gives a TokenIGTResponse. */
    const val TOKEN_IGT = "api/Token/TokenIGTRequest"

    /** The tracking page (app.order.OrderScreen's tracking kind) on igtgatewayapi: a contract by its track number (TrackingOrderRequest) gives a list of TrackingIGTResponse (in an ApiModelResponse); the tree gives no path, this one is named after its reply. */
    const val TRACKING_IGT = "api/Igt/Tracking"

    /** The cost estimate's lists on igtgatewayapi: the cities (CityIGTResponse) and the package and envelope types (IgtPackageTypeResponse). */
    const val GET_CITIES = "api/Igt/GetCities"
    /**
     * This GET_PACKAGE_TYPES is the Igt one; the parcel screen uses GET_PARCEL_PACKAGE_TYPES, the
     * same action name under the Parcel controller.
     */
    const val GET_PACKAGE_TYPES = "api/Igt/GetPackageTypes"
    /** CostEstimateRequest gives a CostEstimateResponse (in an ApiModelResponse). */
    const val COST_ESTIMATE = "api/Igt/CostEstimate"
    /** The time estimate's services between two cities (ServicesBetweenCitiesRequest gives a GetSeriveceBeetweenCitiesResult in an ApiModelResponse); the tree gives no path, this one is named after its reply. */
    const val GET_SERVICES_BETWEEN_CITIES = "api/Igt/GetSeriveceBeetweenCities"

    /** The home: the main and the active banners (GetBannersResult), the count of the account's ongoing orders and of its unread notifications. */
    const val GET_MAIN_BANNERS = "api/Banner/GetMainBanners"
    /**
     * The home's banners and counts come from three controllers: Banner, Order and Notification.
     */
    const val GET_ACTIVE_BANNERS = "api/Banner/GetActiveBanners"
    const val GET_COUNT_ONGOING_ORDERS = "api/Order/GetCountOngoingOrders"
    const val GET_UNREAD_NOTIFICATIONS = "api/Notification/GetUnreadNotifications"
    /** The home's other calls: the unread push notifications, the Firebase token, the wheels of fortune and using a wheel. */
    const val GET_UNREAD_PUSH_NOTIFICATIONS = "api/Notification/GetUnreadPushNotifications"
    /**
     * SAVE_TOKEN_FIREBASE sends the device's Firebase messaging token; GET_WHEELS gives a
     * GetWheelsResult and USE_WHEEL_ITEM a UseWheelItemResult holding the title of what was won.
     */
    const val SAVE_TOKEN_FIREBASE = "api/Notification/SaveTokenFirebase"
    const val GET_WHEELS = "api/FortuneWheel/GetWheels"
    const val USE_WHEEL_ITEM = "api/FortuneWheel/UseWheelItem"
    /** The parcel screen: its packing types (PackageTypeResponse) and the parcels' weight and value limits (PackageValidationResponse). */
    const val GET_PARCEL_PACKAGE_TYPES = "api/Parcel/GetPackageTypes"
    const val GET_PACKAGE_VALIDATION = "api/Parcel/GetPackageValidation"
}
