/*
 * Runs one login network step chosen by `kind`, reading the phone number and password from
 * `LoginViewModel2` state. It suspends until the chosen use case's flow finishes.
 */
package app.login2

import login.LoginModel
import kotlinx.coroutines.flow.collectLatest

// 0: phone number request, 1: login with the password, other kinds: OTP request
suspend fun loginWithPhone(viewModel: LoginViewModel2, kind: Int) {
    when (kind) {
        0 -> {
            // `collectLatest` with an empty block only drives the flow; every emitted value is
            // dropped.
            viewModel.phoneNumberUseCase.execute(viewModel.userState.value.phoneNumber)
                .collectLatest { }
        }
        1 -> {
            // `passwordState` may hold null, which reaches `LoginModel` as a null password.
            viewModel.loginUseCase.execute(
                LoginModel(
                    viewModel.userState.value.phoneNumber,
                    viewModel.passwordState.value?.password,
                    null,
                )
            ).collect(LoginResultCollector(viewModel, 0))
        }
        else -> {
            viewModel.sendOtpUseCase.execute(viewModel.userState.value.phoneNumber)
                .collect(LoginResultCollector(viewModel, 1))
        }
    }
}
