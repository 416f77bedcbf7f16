package receiver

/** A second receiver's kind, by its key (OrderScreen kind 2): the second receiver's contact type. */
typealias SecondReceiverType = contact.ContactType
