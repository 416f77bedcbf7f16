package parcel

/** The sender's step of the order, as the sender form's view model (app.contact4) names it. */
val ParcelState.data: SenderScreenData get() = sender
