package app.ui.components

import app.sheet.SuggestObject

// The favourite parcel edit's events (AlmeLinViewModel, AddressScreen type 13), written from its calls.

/** Load the package types (ParcelEffect kind 7). */
object ReloadEvent : ChangeType()

/** Load the weight and value limits (TypeEffect kind 3). */
object SubmitEvent : ChangeType()

/** Save the edit: the form's fields go to the favourite's update (ParcelEffect kind 8). */
object ChangeTypeClose : ChangeType()

/** The packing's text shown under its choice. */
data class ChangeTypeText(val text: String?) : ChangeType()

/** A packing chosen from the list (null: none). */
data class ChangeSuggest(val suggest: SuggestObject?) : ChangeType()
