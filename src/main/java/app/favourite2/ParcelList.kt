package app.favourite2

import ralvoNia.AlmeLin

/** The account's saved (favourite) parcels, as the saved-parcels list and the parcel screen show them. */
data class ParcelList(val items: List<AlmeLin>)
