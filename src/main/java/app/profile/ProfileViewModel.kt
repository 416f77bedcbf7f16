/*
 * Loads the profile whenever the screen starts or receives updated data, turning the single Load
 * event into a sequence of effects. Each load shows loading, calls getProfileUserInfo on the
 * repository and hides loading. It then emits either the fetched result or an error page carrying
 * the message and the Load event. The state starts with isLoading true, so loading shows before
 * the first fetch runs.
 */
package app.profile

import app.parcel.ProfileInfoResult
import app.pipeline.VideoUploadRequest
import app.pipeline.getProfileUserInfo
import ui.components.StateStore
import contract.ScreenState
import contract.UiEvent

open class ProfileViewModel(
    val repository: VideoUploadRequest
) : StateStore() {
    /**
     * The new data itself is ignored; any update just triggers a fresh Load.
     */
    override fun onUpdatedData(updatedData: List<*>) {
        sendEvent(ProfileEvent.Load)
    }

    override fun onStart() {
        sendEvent(ProfileEvent.Load)
    }

    override fun onEvent(event: UiEvent) {
        when (event as ProfileEvent) {
            ProfileEvent.Load -> {
                launch(
                    block = {
                        sendEffect(
                            effect = ShowLoading,
                        )
                        val result = repository.getProfileUserInfo()
                        sendEffect(
                            effect = HideLoading,
                        )
                        if (result is ProfileInfoResult) {
                            // The handler stores the profile (the account page) or opens the next
                            // screen by it (the store page).
                            sendEffect(
                                effect = SuccessGetProfileInfo(
                                    response = result,
                                )
                            )
                        } else {
                            // Any result that is not a ProfileInfoResult is taken as an error
                            // message string.
                            sendEffect(
                                effect = ErrorPage(
                                    message = result as String,
                                    event = event
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    override fun createInitialState(): ScreenState {
        return State(
            isLoading = true,
        )
    }
}
