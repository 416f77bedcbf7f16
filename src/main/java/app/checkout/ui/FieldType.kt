package app.checkout.ui

/** What a text field takes, which sets its keyboard and whether its text is hidden. */
enum class FieldType { TEXT, PHONE_NUMBER, PASSWORD, NUMBER, NUMBER_WEIGHT, NUMBER_WEIGHT_ENVELOPE }
