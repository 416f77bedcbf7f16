/*
 * Validates the new password pair on the third recovery screen and, when it passes, bundles the
 * phone, password and code into reset parameters. Checks run in a fixed order, and the first
 * failing one supplies the single error passed to the ResultCallback. On success the callback is
 * invoked directly, and the method returns early so the error path is skipped.
 */
package ir.melmevik.presentation.ui.screen.launch.forget.forgetPassword3;

import H3.Coroutines;

import K6.ResetPasswordParams;

import S8.StubError;

import a7.ErrorResult;
import a7.SuccessResult;

import d8.Forget3Event;
import d8.Forget3State;
import d8.PasswordSubmit;
import d8.ResultCallback;
import d8.TodoClick;

import f8.PasswordForm;

import g7.BaseViewModel;
import g7.ViewModelEvent;
import g7.ViewModelState;

import ir.melmevik.R;

import x8.Helpers;

import y6.PasswordService;

public final class ForgetPassword3ScreenViewModel extends BaseViewModel {
    public final PasswordService service;

    public ForgetPassword3ScreenViewModel(PasswordService service) {
        this.service = service;
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        Forget3Event event = (Forget3Event) viewModelEvent;
        Helpers.checkNotNullParameter(event, "event");
        if (Helpers.areEqual(event, TodoClick.INSTANCE)) {
            // not implemented yet
            throw new StubError();
        } else if (event instanceof PasswordSubmit) {
            PasswordSubmit events = (PasswordSubmit) event;

            ErrorResult errorResult;
            ResultCallback cb = new ResultCallback(this, 1);

            PasswordForm form = events.form;
            // Length is checked before matching. So "abcd" with confirm "abcd" reports
            // password_short, while "abcde" with confirm "abcdf" reports password_not_match.
            if(((String) form.password.getValue()).length() < 5)
                errorResult = new ErrorResult(Helpers.getString(R.string.password_short));
            else if(!Coroutines.matches((String) form.password.getValue(), (String) form.confirm.getValue()))
                errorResult = new ErrorResult(Helpers.getString(R.string.password_not_match));
            else {
                ResetPasswordParams params = new ResetPasswordParams( form.phone, (String) form.password.getValue(), form.code);
                cb.invoke(new SuccessResult(params));
                // Returning here keeps the shared invoke below from running with an unassigned
                // errorResult, which Java's definite-assignment rules would otherwise reject.
                return;
            }

            cb.invoke(errorResult);
        }
    }

    @Override
    public final ViewModelState createInitialState() {
        return new Forget3State(new PasswordForm(), true,null,false,null);
    }

}
