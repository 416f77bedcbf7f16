package parcel

/** The first failing check of the parcel's fields (LabelSupplier, kind 0), or null when all pass. */
val AddParcelScreenData.errorMessage: String?
    get() = LabelSupplier(this, 0).invoke()
