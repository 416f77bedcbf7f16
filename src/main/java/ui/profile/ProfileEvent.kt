package ui.profile

import contract.UiEvent

/** What the profile edit screen asks of its view model. */
sealed class ProfileEvent : UiEvent

/** Send the form's values to the server. */
object SaveProfile : ProfileEvent()

/** The account type picked: position 0 is a real (natural) person. */
data class ToggleAccountType(val positionSelected: Int) : ProfileEvent()

/** Fill the form from the session's loaded profile. */
object ProfileLoaded : ProfileEvent()
