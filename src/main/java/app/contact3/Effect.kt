package app.contact3

import contract.UiEffect

/** The effects of the contact's address form, which ContactReducer applies. */
sealed class Effect : UiEffect

/** A request of the form is on its way. */
object ShowLoading : Effect()

/** Nothing to change (a failed address description). */
object Ignored : Effect()
