/*
 * Validates the registration form and reports either an error or the form's params through a
 * ResultCallback. It also turns a back click into a BackAction effect. Fields are checked in
 * order: email, name, phone, password length, then password confirmation; the first failure is the
 * only one reported. Constructing the view model also records a screen-shown event with both
 * Analytics and YandexMetrica.
 */
package ir.melmevik.presentation.ui.screen.launch.register;

import H3.Coroutines;

import M2.Analytics;

import X9.ViewModels;

import a7.ErrorResult;
import a7.SuccessResult;

import com.yandex.metrica.YandexMetrica;

import g7.BaseViewModel;
import g7.ViewModelEffect;
import g7.ViewModelEvent;
import g7.ViewModelState;

import ir.melmevik.R;

import l9.Validator;

import n8.BackAction;
import n8.BackClick;
import n8.RegisterEvent;
import n8.RegisterState;
import n8.ResultCallback;
import n8.SubmitRegister;

import q8.RegisterForm;

import x8.Helpers;

import y6.RegisterService;

public final class RegisterScreenViewModel extends BaseViewModel {
    public final RegisterService service;

    public RegisterScreenViewModel(RegisterService service) {
        this.service = service;
        // These reports run once per instance, so each new view model adds one event to each
        // analytics backend.
        Analytics.logEvent("PreRegisterRequested", null);
        YandexMetrica.reportEvent("Show Register Screen");
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        RegisterEvent event = (RegisterEvent) viewModelEvent;
        Helpers.checkNotNullParameter(event, "event");

        ErrorResult errorResult = null;

        if (event instanceof SubmitRegister) {
            SubmitRegister onSubmitReceived = (SubmitRegister) event;

            ResultCallback cb = new ResultCallback(this, 1);

            RegisterForm form = onSubmitReceived.form;

            if (!Validator.isValidEmail((String) form.email.getValue())) {
                // The email and name errors come from helpers given the rejected value, whereas
                // the phone and password errors use fixed string resources.
                errorResult = new ErrorResult(Helpers.getFirstError((String) form.email.getValue()));
                cb.invoke(errorResult);
                return;
            }

            if (!Coroutines.isValidName((String) form.name.getValue())) {
                errorResult = new ErrorResult(Helpers.getSecondError((String) form.name.getValue()));
                cb.invoke(errorResult);
                return;
            }

            if (!Helpers.isValidPhone((String) form.phone.getValue())) {
                String errorMessage = Helpers.getString(R.string.phone_invalid);
                cb.invoke(new ErrorResult(errorMessage));
                return;
            }

            // Reaching this point means email, name and phone passed. A password "abcd" reports
            // password_short even if the confirmation differs, and "abcde" with confirm "abcdx"
            // reports password_not_match.
            if (((String) form.password.getValue()).length() < 5)
                errorResult = new ErrorResult(Helpers.getString(R.string.password_short));
            else if (!Coroutines.matches((String) form.password.getValue(), (String) form.passwordConfirm.getValue()))
                errorResult = new ErrorResult(Helpers.getString(R.string.password_not_match));
            else {
                // Returning after success keeps the shared error invoke below from running with a
                // null errorResult.
                cb.invoke(new SuccessResult(form.toParams()));
                return;
            }

            cb.invoke(errorResult);

        } else if (Helpers.areEqual(event, BackClick.INSTANCE)) {
            Coroutines.launch(ViewModels.scope(this), null, 0, new ViewModelEffect(this, BackAction.INSTANCE, null), 3);
        }
    }

    // region BaseViewModel implementation
    @Override
    public final ViewModelState createInitialState() {
        return new RegisterState(new RegisterForm(), null, false, null);
    }
// endregion

}
