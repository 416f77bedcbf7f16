package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.CredentialStorage
import ui.components.StateStore
import contract.ScreenState
import contract.UiEvent
import app.pipeline.NotificationSource
import app.pipeline.SearchByKeywordRequest
import app.pipeline.TrackingRequestHandler
import app.prefs.PrefsStore
import app.token.SessionToken
import app.ui.map.MapController
import app.validation.input.Password
import app.validation.input.PhoneNumber
import kotlinx.serialization.json.Json
import login.LoginModel
import login.Logined
import login.LoginedOtp
import login.NotLogined

class LoginViewModel2(
    val initialState: TrackingRequestHandler,
    val effectHandler: NotificationSource,
    val navigator: SearchByKeywordRequest,
    val tokenStorage: CredentialStorage,
) : StateStore() {

    val sessionState: MutableState<Password?> = mutableStateOf(Password(""))

    val userState: MutableState<PhoneNumber> =
        mutableStateOf(PhoneNumber(""))

    override fun createInitialState(): ScreenState = LoginState(null, null, true)

    override fun onStart() {
        val tokenStore = tokenStorage as PrefsStore
        val input = tokenStore.getString("LOGIN_KEY") ?: ""
        val result = if (input.isEmpty()) {
            NotLogined
        } else {
            val temp = Json.decodeFromString(LoginModel.serializer(), input)

            println("******----*&*&*&* 23")
            val phone = temp.phoneNumber
            val pass = temp.password
            if (pass.isNullOrEmpty()) {
                LoginedOtp(phone, temp.token!!)
            } else {
                Logined(phone, pass)
            }
        }
        when (result) {
            NotLogined -> {
                dispatchUiEffect(ViewEffect)
                MapController.tracker?.trackEvent("ufhba", null)
                MapController.tracker?.reportEvent("Show Login Screen Page")
            }

            is LoginedOtp -> {
                userState.value = PhoneNumber(result.phoneNumber)
                MapController.tracker?.reportEvent("Login Auto OTP")
                dispatchUiEffect(SuccessAutoLoginEffect(SessionToken(result.token)))
            }

            is Logined -> {
                userState.value = PhoneNumber(result.phoneNumber)
                sessionState.value = Password(result.password)
                MapController.tracker?.reportEvent("Login Auto")

                onUserAction(OrderEffect)
            }
        }
    }


    override fun onEvent(event: UiEvent) {
        when (event as LoginEvent) {
            LoginClickedEvent -> {
                val tokenStore = tokenStorage as PrefsStore
                tokenStore.putString2("LOGIN_KEY", "")
                launchIfValid {
                    LoginCoroutine(this@LoginViewModel2, 0)()
                }
            }

            OtpLoginEvent -> launchIfValid { LoginCoroutine(this@LoginViewModel2, 2)() }
            OrderEffect -> launchIfValid {
                LoginCoroutine(this@LoginViewModel2, 1)()
            }
        }
    }

    fun sendToken(token: String) {
        val data = LoginModel(
            userState.value.phoneNumber,
            sessionState.value?.password,
            token
        )

        (tokenStorage as PrefsStore).putString2("LOGIN_KEY", Json.encodeToString(LoginModel.serializer(), data))
    }

}
