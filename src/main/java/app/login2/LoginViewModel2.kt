/*
 * Restores a saved login when the screen starts and runs the login flows. onStart reads a JSON
 * LoginModel stored under "LOGIN_KEY" in the prefs store and picks one of three paths. With no
 * entry it hides loading and reports analytics. With a stored token it emits an auto-login effect
 * carrying that token. Otherwise it fills the phone and password fields and dispatches
 * OrderEffect, which onEvent turns into a loginWithPhone call. sendToken writes the current phone,
 * password and a token back under the same key, and a manual login click blanks that key first.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.CredentialStorage
import ui.components.StateStore
import contract.ScreenState
import contract.UiEvent
import app.pipeline.OtpRequestHandler
import app.pipeline.TrackingRequestHandler
import app.prefs.PrefsStore
import app.token.SessionToken
import app.session.SessionHolder
import app.validation.input.Password
import app.validation.input.PhoneNumber
import kotlinx.serialization.json.Json
import login.LoginModel
import login.Logined
import login.LoginedOtp
import login.NotLogined

class LoginViewModel2(
    val loginUseCase: TrackingRequestHandler,
    val phoneNumberUseCase: OtpRequestHandler,
    val sendOtpUseCase: OtpRequestHandler,
    val tokenStorage: CredentialStorage,
) : StateStore() {

    val passwordState: MutableState<Password> = mutableStateOf(Password(""))

    val userState: MutableState<PhoneNumber> =
        mutableStateOf(PhoneNumber(""))

    override fun createInitialState(): ScreenState = State(null, true, null)

    override fun onStart() {
        val tokenStore = tokenStorage as PrefsStore
        val input = tokenStore.getString("LOGIN_KEY") ?: ""
        // A missing entry and an empty string both lead to NotLogined. Any non-empty entry must
        // parse as LoginModel, or decodeFromString throws.
        val result = if (input.isEmpty()) {
            NotLogined
        } else {
            val savedLogin = Json.decodeFromString(LoginModel.serializer(), input)

            println("******----*&*&*&* 23")
            val phone = savedLogin.phoneNumber
            val password = savedLogin.password
            // A null or empty password takes the token path, which needs a non-null token. Any
            // other password replays the phone and password.
            if (password.isNullOrEmpty()) {
                LoginedOtp(phone, savedLogin.token!!)
            } else {
                Logined(phone, password)
            }
        }
        when (result) {
            NotLogined -> {
                sendUiEffect(HideLoading)
                SessionHolder.settings?.trackEvent("ufhba", null)
                SessionHolder.settings?.reportEvent("Show Login Screen Page")
            }

            is LoginedOtp -> {
                userState.value = PhoneNumber(result.phoneNumber)
                SessionHolder.settings?.reportEvent("Login Auto OTP")
                sendUiEffect(SuccessAutoLogin(SessionToken(result.token)))
            }

            is Logined -> {
                userState.value = PhoneNumber(result.phoneNumber)
                passwordState.value = Password(result.password)
                SessionHolder.settings?.reportEvent("Login Auto")

                // onEvent handles OrderEffect by launching loginWithPhone with 1, after the two
                // fields above are already set.
                sendAction(OrderEffect)
            }
        }
    }


    override fun onEvent(event: UiEvent) {
        when (event as LoginEvent) {
            LoginClickedEvent -> {
                val tokenStore = tokenStorage as PrefsStore
                // Blanking the entry means a later onStart sees an empty string and shows the
                // login screen, unless sendToken stores a new entry in between.
                tokenStore.putString2("LOGIN_KEY", "")
                launch {
                    loginWithPhone(this@LoginViewModel2, 1)
                }
            }

            // The OTP path passes 2 to loginWithPhone, while a login click and OrderEffect both
            // pass 1.
            OtpLoginEvent -> launch { loginWithPhone(this@LoginViewModel2, 2) }
            OrderEffect -> launch {
                loginWithPhone(this@LoginViewModel2, 1)
            }
        }
    }

    /**
     * Overwrites the saved entry with the current field values and the given token. If the
     * password is empty, the next onStart takes the token path with this token.
     */
    fun sendToken(token: String) {
        val data = LoginModel(
            userState.value.phoneNumber,
            passwordState.value.password,
            token
        )

        (tokenStorage as PrefsStore).putString2("LOGIN_KEY", Json.encodeToString(LoginModel.serializer(), data))
    }

}
