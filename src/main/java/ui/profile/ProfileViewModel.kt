/*
 * Holds the editable profile form and handles three profile events. ProfileLoaded fills the form
 * from the navigator's profileInfo. ToggleAccountType writes the real-account choice into both the
 * form, as "1" or "0", and the screen State. SaveProfile sends the form to the update service and
 * turns each emitted result into an effect. The Compose form in state and the StateStore screen
 * State are kept side by side, so a change to the account type must update both.
 */
package ui.profile

import account.update.AccountUpdateModel
import androidx.compose.runtime.mutableStateOf
import app.mapping.ResultMapper
import app.session.SessionHolder as Navigator
import app.pipeline.AgentLoader
import app.profile2.ProfileFields
import ui.components.StateStore
import contract.ScreenState
import contract.UiEvent
import contract.UiEffect
import app.pipeline.updateUserInfo

class ProfileViewModel(
    val profileService: AgentLoader,
    val navigator: Navigator
) : StateStore() {

    /**
     * Form data lives in this Compose state, separate from the StateStore screen State; each field
     * is itself a MutableState, as the ProfileLoaded branch builds them.
     */
    val state = mutableStateOf(ProfileFields())

    override fun createInitialState(): ScreenState {
        return State(
            errorScreen = null,
            isLoading = false,
            toastMessage = null,
            isRealAccount = true
        )
    }

    override fun onEvent(event: UiEvent) {
        when (val input = event as ProfileEvent) {
            SaveProfile -> {
                val request = AccountUpdateModel(
                    state.value
                )
                // Each result is mapped to a profile effect (ResultMapper kind 4) and sent.
                launch {
                    profileService.updateUserInfo(request).collect { sendEffect(ResultMapper(it, 4).invoke() as UiEffect) }
                }
            }

            is ToggleAccountType -> {
                // position 0 selects a real account
                state.value = state.value.copy(
                    isReal = mutableStateOf(if (input.positionSelected == 0) "1" else "0")
                )
                // The current State is read first so that only isRealAccount changes; for example,
                // positionSelected 1 gives isReal "0" in the form and isRealAccount false.
                val screenState = currentState.value as State
                setState { screenState.copy(
                    isRealAccount = input.positionSelected == 0
                ) }
            }

            is ProfileLoaded -> {
                // If profileInfo is null, the form resets to an empty ProfileFields and the screen
                // State keeps its previous isRealAccount.
                navigator.profileInfo.let {

                    state.value = if (it != null) {
                        // Null text fields become empty strings, except cellNumber, which is
                        // passed through as it is.
                        ProfileFields(
                            address = mutableStateOf(it.address.orEmpty()),
                            birthday = mutableStateOf(it.birthday.orEmpty()),
                            cellNumber = mutableStateOf(it.cellNumber),
                            email = mutableStateOf(it.email.orEmpty()),
                            isReal = mutableStateOf(it.isReal.orEmpty()),
                            job = mutableStateOf(it.job.orEmpty()),
                            lastName = mutableStateOf(it.lastName.orEmpty()),
                            name = mutableStateOf(it.name.orEmpty()),
                            sex = mutableStateOf(it.sex.orEmpty()),
                            telNumber = mutableStateOf(it.telNumber.orEmpty()),
                            orgName = mutableStateOf(it.orgName.orEmpty()),
                            nationalId = mutableStateOf(it.nationalId.orEmpty()),
                            economicCode = mutableStateOf(it.economicCode.orEmpty()),
                            certificate = mutableStateOf(it.certificate.orEmpty()),
                            referralCode = mutableStateOf(it.referralCode.orEmpty())
                        )
                    } else {
                        ProfileFields()
                    }
                    if (it != null) {
                        val screenState = currentState.value as State
                        // Any isReal other than "0", including null, counts as a real account,
                        // while the form stores a null isReal as an empty string.
                        setState { screenState.copy(
                            isRealAccount = it.isReal != "0"
                        ) }
                    }
                }
            }
        }
    }

}
