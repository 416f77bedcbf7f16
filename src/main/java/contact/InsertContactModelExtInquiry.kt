package contact

/** The check message of the contact's name, or null when the name passes. */
fun InsertContactModel.getNameValue(): String? = name.validate()
