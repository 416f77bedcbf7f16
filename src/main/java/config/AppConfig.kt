package config

/** The app's fixed settings that its requests carry. */
object AppConfig {
    /** The country every order is placed in (OrderInquiryModel's and OrderInfoAction's "1"). */
    const val countryId = "1"
}
