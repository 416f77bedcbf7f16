/*
 * Turns every profile-screen event, action and status change into one of four outcomes: a state
 * update, an emitted UI effect, a result callback or a launched action object. processEvent is the
 * single dispatcher. Actions read the current ProfileState and are re-dispatched as concrete
 * events, status values go through handleStatus and then the NavigationController, and form events
 * are validated on the spot with the outcome passed to a tagged ResultCallback. The navigation
 * controller is created in createInitialState and read back through getNavigation, so that method
 * must have run before any status or back-navigation event. The constructor starts the flow by
 * handling the initial status, which launches the close action, and then dispatches the init
 * event.
 */
package ir.melmevik.presentation.ui.screen.profile;

import profilescreen.ActionEvent;
import profilescreen.AddressEvent;
import profilescreen.BackAction;
import profilescreen.BackEvent;
import profilescreen.CancelEvent;
import profilescreen.CityAction;
import profilescreen.CityEvent;
import profilescreen.CloseAction;
import profilescreen.CloseEvent;
import profilescreen.CompanyEvent;
import profilescreen.ConfirmEvent;
import profilescreen.DeleteEvent;
import profilescreen.DocumentEvent;
import profilescreen.EffectWrapper;
import profilescreen.ExitAction;
import profilescreen.ExitEvent;
import profilescreen.GenderChangedEvent;
import profilescreen.InitAction;
import profilescreen.InitEvent;
import profilescreen.LocationChangedEvent;
import profilescreen.LocationResultAction;
import profilescreen.LocationResultEvent;
import profilescreen.LogoutAction;
import profilescreen.NameChangedEvent;
import profilescreen.NavigateBackEvent;
import profilescreen.NavigationCallback;
import profilescreen.ParentAction;
import profilescreen.ParentEvent;
import profilescreen.PersonSelectEvent;
import profilescreen.PhoneAction;
import profilescreen.PhoneEvent;
import profilescreen.PostalEvent;
import profilescreen.ProfileEvent;
import profilescreen.ProfileState;
import profilescreen.RefreshAction;
import profilescreen.RefreshEvent;
import profilescreen.RegisterEvent;
import profilescreen.ReloadAction;
import profilescreen.ReloadEvent;
import profilescreen.ReloadStateAction;
import profilescreen.ResetAction;
import profilescreen.ResetEvent;
import profilescreen.ResultCallback;
import profilescreen.ResumeEvent;
import profilescreen.RetryAction;
import profilescreen.RetryEvent;
import profilescreen.SaveEvent;
import profilescreen.ScreenAction;
import profilescreen.ScreenEvent;
import profilescreen.SetStatusEvent;
import profilescreen.SetValueEvent;
import profilescreen.ShowDialogEvent;
import profilescreen.StateAction;
import profilescreen.StateEvent;
import profilescreen.SubmitAction;
import profilescreen.SubmitEvent;
import profilescreen.ToggleEvent;
import contract.UiEffect;
import profilescreen.ValidateEvent;

import runtime.MutableState;
import runtime.MutableText;
import runtime.StateField;
import runtime.StatePolicy;

import requests.CompanyRequest;
import requests.ProfileRequest;
import requests.UserDetails;
import requests.UserInfo;

import validation.Validators;

import forms.AddressForm;
import forms.CompanyForm;
import forms.DocumentForm;
import forms.ListenerCallback;
import forms.PostalForm;
import forms.ProfileForm;
import forms.ProfileNotice;
import forms.RegistrationForm;

import model.ProfileData;
import model.ProfileDetails;
import model.SaveRequest;

import listeners.ProfileListener;

import app.MainActivityHolder;

import androidx.lifecycle.K_2;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import helpers.ActivityHelper;

import ir.melmevik.presentation.ui.activity.main.MainActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;

import observers.ObserverCallback;

import navigation.NavigationController;

import status.ProfileStatus;
import status.StatusAction;
import status.StatusCompleted;
import status.StatusEdit;
import status.StatusEmpty;
import status.StatusInitial;
import status.StatusLoading;
import status.StatusOther;
import status.StatusRefresh;
import status.StatusRequest;
import status.StatusSaved;

import utils.Helpers;

import service.ProfileService;

import states.Strings;

import text.Texts;

import scope.AppScope;

import options.Option;
import options.OptionGroup;

import result.ErrorMessage;
import result.SuccessResult;

import connection.ConnectionMonitor;

import effects.ToastEffect;

/**
 * Every branch below casts the inherited state holder's value to ProfileState, so that holder must
 * contain the object built by createInitialState; anything else fails with ClassCastException on
 * first use.
 */
public final class ProfileScreenViewModel extends BaseViewModel {
    /**
     * Injected profile service; the constructor rejects null before storing it.
     */
    public final ProfileService service;
    /**
     * Fixed at 10 in the constructor and final, so it never changes for the life of the view
     * model.
     */
    public final int limit;
    /**
     * Assigned only inside createInitialState and null until then. getNavigation refuses to return
     * null, so SetStatusEvent and NavigateBackEvent depend on that method having run first.
     */
    public NavigationController myNavigation;

    /**
     * Built once from whatever activity MainActivityHolder returns while this view model is being
     * constructed.
     */
    public final ActivityHelper activityHelper;

    /**
     * The order of steps matters. The service is checked and stored first. Then
     * handleStatus(StatusInitial) maps to CloseEvent and launches CloseAction. Only after that
     * does InitEvent launch InitAction. Both dispatches read the state holder, so it must already
     * hold a ProfileState at this point.
     */
    public ProfileScreenViewModel(ProfileService service) {
        super();
        // Rejects a null service before any field is assigned.
        Helpers.checkParameter(service, "service");
        this.service = service;
        // Plain constant; nothing in this class derives it from input.
        this.limit = 10;
        Object companion = ActivityHelper.Companion;
        MainActivityHolder mainActivityHolder = MainActivityHolder.INSTANCE;
        // Calling getClass() on the holder acts only as a null check; the activity itself comes
        // from the static getActivity().
        mainActivityHolder.getClass();
        this.activityHelper = new ActivityHelper(MainActivityHolder.getActivity());
        // StatusInitial is routed to CloseEvent in handleStatus, so construction launches
        // CloseAction before the InitEvent below launches InitAction.
        handleStatus(StatusInitial.INSTANCE);
        // The init event is matched by equality with its singleton and only launches InitAction.
        processEvent(InitEvent.INSTANCE);
    }

    @Override
    public final void handleEvent(ViewModelEvent viewModelEvent) {
        // The base class passes generic events. Any event that is not a ProfileEvent fails here
        // with ClassCastException before dispatch.
        processEvent((ProfileEvent) viewModelEvent);
    }

    @Override
    public final ViewModelState createInitialState() {
        // Side effect: this is the only place myNavigation is assigned, starting from
        // StatusInitial. getNavigation fails until this line has run.
        this.myNavigation = new NavigationController(StatusInitial.INSTANCE, 6);
        // The callback is set on the same controller instance that is stored in the returned
        // state, so the state and this view model share one controller.
        getNavigation().callback = new NavigationCallback(this, 1);
        NavigationController navigation = getNavigation();

        // Starting state: the shared controller, fresh profile, address and document forms, a
        // company form built with all-null arguments, and a postal form whose text starts as an
        // empty string with a new listener. Phone, city, stateCode, parent and registrationForm
        // are later read through checkNotNull, so the events that need them only work once
        // something has filled them in.
        return new ProfileState(navigation, null, true, null, null, null, null, null, null, new ProfileForm(), new CompanyForm(null, null, null, null, null, null, null, null, null, null, null, null, 8191), null, new AddressForm(), new PostalForm("", Strings.of("", StatePolicy.INSTANCE), new ProfileListener()), null, true, true, null, null, null, null, null, true, false, false, null, null, false, null, new ProfileNotice(), true, true, new DocumentForm(), null, 1, false, false, new K_2(0), null, null);
    }

    /**
     * Returns the controller created by createInitialState. While it is still null, the helper
     * reports the uninitialized property instead of returning a value.
     */
    public final NavigationController getNavigation() {
        NavigationController navigation = this.myNavigation;
        if (navigation == null) {
            Helpers.throwUninitialized("myNavigation");
            throw null;
        }
        return navigation;
    }

    /**
     * Central dispatcher. Actions become concrete events, handled either by recursing at once or
     * by setting nextEvent and falling to the single recursive call at the end. Every other branch
     * returns once it has updated state, emitted an effect, invoked a result callback or launched
     * an action. Events that match no branch are ignored without any error.
     */
    public final void processEvent(ProfileEvent profileEvent) {
        // A null event is rejected before any branch runs.
        Helpers.checkParameter(profileEvent, "event");
        // Actions are told apart by instanceof. Every other event is matched either by type or,
        // for singletons, by equality with its shared INSTANCE.
        boolean isAction = profileEvent instanceof ActionEvent;

        // Singleton events are cached in locals so the same instances serve both as re-dispatch
        // targets in the action switch and as the values compared against further down.
        BackEvent backEvent = BackEvent.INSTANCE;
        CloseEvent closeEvent = CloseEvent.INSTANCE;
        ReloadEvent reloadEvent = ReloadEvent.INSTANCE;
        ResetEvent resetEvent = ResetEvent.INSTANCE;
        RetryEvent retryEvent = RetryEvent.INSTANCE;
        ExitEvent exitEvent = ExitEvent.INSTANCE;
        SubmitEvent submitEvent = SubmitEvent.INSTANCE;

        // The holder is kept, but its value is read fresh in each branch. A recursive call
        // therefore sees whatever an earlier step wrote.
        MutableState stateHolder = state;

        // Stays null on every path that returns early. It is set only by the action cases that
        // build a payload event and by LocationChangedEvent, and those are the only paths that
        // reach the final recursive call.
        ProfileEvent nextEvent = null;
        boolean isFirstOption;
        if (isAction) {
            // Each action is turned into the event that handles it
            switch (((ActionEvent) profileEvent).action.ordinal()) {
                // Cases use the action's ordinal, so they follow the declaration order of the
                // action enum. Reordering its constants would send actions to different events.
                case 0:
                    processEvent(closeEvent);
                    return;
                // Ordinals 0 and 1 map to the close and back events, which only launch their
                // actions.
                case 1:
                    processEvent(backEvent);
                    return;
                case 2:
                    // The phone is taken from the current state at dispatch time. checkNotNull
                    // fails if no phone has been stored yet.
                    String phone = ((ProfileState) stateHolder.getValue()).phone;
                    Helpers.checkNotNull(phone);

                    nextEvent = new PhoneEvent(phone);
                    break;
                // Ordinal 5 reloads, while ordinals 3 and 4 below share the submit path.
                case 5:
                    processEvent(reloadEvent);
                    return;
                case 4:
                case 3:
                    processEvent(submitEvent);
                    return;
                case 6:
                    // Form payloads (address, company, postal, document) are wrapped without a
                    // null check, unlike the string payloads and the registration form.
                    AddressForm addressForm = ((ProfileState) stateHolder.getValue()).addressForm;
                    nextEvent = new AddressEvent(addressForm);
                    break;
                case 7:
                    // City, stateCode and parent follow the same pattern as phone: read from
                    // state, required to be non-null, then wrapped in their event.
                    String city = ((ProfileState) stateHolder.getValue()).city;
                    Helpers.checkNotNull(city);
                    nextEvent = new CityEvent(city);
                    break;
                case 8:
                    String stateCode = ((ProfileState) stateHolder.getValue()).stateCode;
                    Helpers.checkNotNull(stateCode);
                    nextEvent = new StateEvent(stateCode);
                    break;
                case 9:
                    CompanyForm companyForm = ((ProfileState) stateHolder.getValue()).companyForm;
                    nextEvent = new CompanyEvent(companyForm);
                    break;
                case 10:
                    String parent = ((ProfileState) stateHolder.getValue()).parent;
                    Helpers.checkNotNull(parent);
                    nextEvent = new ParentEvent(parent);
                    break;
                case 11:
                    PostalForm postalForm = ((ProfileState) stateHolder.getValue()).postalForm;
                    nextEvent = new PostalEvent(postalForm);
                    break;
                case 12:
                    // StatusAction is where this class assigns the registration form; checkNotNull
                    // fails if it has not been assigned yet.
                    RegistrationForm registrationForm = ((ProfileState) stateHolder.getValue()).registrationForm;
                    Helpers.checkNotNull(registrationForm);
                    nextEvent = new RegisterEvent(registrationForm);
                    break;
                // Ordinals 13, 14 and 16 map to the reset, retry and exit singletons and return at
                // once.
                case 13:
                    processEvent(resetEvent);
                    return;
                case 14:
                    processEvent(retryEvent);
                    return;
                case 15:
                    DocumentForm documentForm = ((ProfileState) stateHolder.getValue()).documentForm;
                    nextEvent = new DocumentEvent(documentForm);
                    break;
                case 16:
                    processEvent(exitEvent);
                    return;
                // Any ordinal not listed, 17 or higher, is ignored.
                default:
                    return;
            }
        } else {
            // The status is handled first and only then passed to navigation. Effects and launches
            // from handleStatus therefore happen before the navigate call.
            if ((profileEvent instanceof SetStatusEvent)) {
                ProfileStatus status = ((SetStatusEvent) profileEvent).status;
                handleStatus(status);
                getNavigation().navigate(status, null);
                return;
            }
            // Goes straight to the controller's back(), unlike BackEvent, which launches
            // BackAction.
            if (Helpers.isEqual(profileEvent, NavigateBackEvent.INSTANCE)) {
                getNavigation().back();
                return;
            }
            // Refresh, back, close and submit events only launch their matching actions, each
            // bound to this view model.
            if (Helpers.isEqual(profileEvent, RefreshEvent.INSTANCE)) {
                launch(new RefreshAction(this, null));
                return;
            }
            if (Helpers.isEqual(profileEvent, backEvent)) {
                launch(new BackAction(this, null));
                return;
            }
            if (Helpers.isEqual(profileEvent, closeEvent)) {
                launch(new CloseAction(this, null));
                return;
            }
            // The effect wrapping the event (tag 5) is emitted first, then PhoneAction is launched
            // with the same event.
            if ((profileEvent instanceof PhoneEvent)) {
                emit(new EffectWrapper(profileEvent, 5));
                launch(new PhoneAction(this, profileEvent, null));
                return;
            }
            if (Helpers.isEqual(profileEvent, submitEvent)) {
                launch(new SubmitAction(this, null));
                return;
            }
            // Coordinates are written into both the profile and company forms, so either form
            // submits the same position.
            if ((profileEvent instanceof LocationChangedEvent)) {
                LocationChangedEvent locationEvent = (LocationChangedEvent) profileEvent;
                String locationName = locationEvent.name;
                // A null name leaves the previously stored location name unchanged. Latitude and
                // longitude are always overwritten.
                if (locationName != null) {
                    ((ProfileState) stateHolder.getValue()).profileForm.locationName.setValue(locationName);
                }
                ((ProfileState) stateHolder.getValue()).profileForm.latitude.setValue((Number) Double.valueOf(locationEvent.latitude));
                ((ProfileState) stateHolder.getValue()).profileForm.longitude.setValue((Number) Double.valueOf(locationEvent.longitude));
                ((ProfileState) stateHolder.getValue()).companyForm.latitude.setValue((Number) Double.valueOf(locationEvent.latitude));
                ((ProfileState) stateHolder.getValue()).companyForm.longitude.setValue((Number) Double.valueOf(locationEvent.longitude));
                // After the forms are updated, callback tag 8 is emitted and the same coordinates
                // are chained as a LocationResultEvent through the final recursive call, which
                // launches LocationResultAction.
                emit(new ResultCallback(this, 8));
                nextEvent = new LocationResultEvent(locationEvent.latitude, locationEvent.longitude);
            } else if ((profileEvent instanceof LocationResultEvent) ) {
                // Matched by type, so any LocationResultEvent, chained or sent directly, launches
                // the action with that event.
                launch(new LocationResultAction(this, profileEvent, null));
                return;
            }else if ((profileEvent instanceof ValidateEvent)) {
                ValidateEvent validateEvent = (ValidateEvent) profileEvent;
                ResultCallback callback = new ResultCallback(this, 1);
                ProfileForm form = validateEvent.form;
                form.getClass();
                StateField firstName = form.firstName;
                ErrorMessage error;
                if (!Texts.isBlank((String) firstName.getValue())) {
                    String message = Helpers.toDigits((String) firstName.getValue());
                    error = new ErrorMessage(message);
                } else {
                    StateField lastName = form.lastName;
                    if (!Validators.isValidPhone((String) lastName.getValue())) {
                        String message = Helpers.toDigitsAlt((String) lastName.getValue());
                        error = new ErrorMessage(message);
                    } else {
                        StateField nationalCode = form.nationalCode;
                        if (!Helpers.isValidNumeric((String) nationalCode.getValue())) {
                            String message = Helpers.getString(2131820875);
                            error = new ErrorMessage(message);
                        } else {
                            StateField gender = form.gender;
                            if (((CharSequence) gender.getValue()).length() == 0) {
                                String message = Helpers.getString(2131820873);

                                error = new ErrorMessage(message);
                            } else {
                                StateField address = form.address;
                                if (((CharSequence) address.getValue()).length() == 0) {
                                    String message = Helpers.getString(2131820868);
                                    error = new ErrorMessage(message);
                                } else {
                                    StateField postalCode = form.postalCode;
                                    if (((CharSequence) postalCode.getValue()).length() == 0) {
                                        String message = Helpers.getString(2131820876);
                                        error = new ErrorMessage(message);
                                    } else {
                                        StateField job = form.job;
                                        if (((CharSequence) job.getValue()).length() == 0) {
                                            String message = Helpers.getString(2131820878);

                                            error = new ErrorMessage(message);
                                        } else {
                                            // All checks passed, so every field is copied into a
                                            // ProfileRequest and wrapped in SuccessResult.
                                            String addressValue = (String) address.getValue();
                                            String genderValue = (String) gender.getValue();
                                            String nationalCodeValue = (String) nationalCode.getValue();
                                            String locationNameValue = (String) form.locationName.getValue();
                                            Object firstNameObject = firstName.getValue();
                                            Object lastNameObject = lastName.getValue();
                                            // The full name joins the two values with one space;
                                            // for example, first name X and last name Y give "X
                                            // Y".
                                            String fullName = firstNameObject + " " + lastNameObject;
                                            String lastNameValue = (String) lastName.getValue();
                                            String firstNameValue = (String) firstName.getValue();
                                            String postalCodeValue = (String) postalCode.getValue();
                                            String jobValue = (String) job.getValue();
                                            String commentValue = (String) form.comment.getValue();
                                            // Coordinates are turned into text with
                                            // String.valueOf; for example, a stored latitude of
                                            // 35.7 becomes "35.7".
                                            String latitude = String.valueOf(form.latitude.getValue());
                                            String longitude = String.valueOf(form.longitude.getValue());
                                            ProfileRequest request = new ProfileRequest(addressValue, genderValue, nationalCodeValue, locationNameValue, fullName, lastNameValue, latitude, longitude, firstNameValue, postalCodeValue, jobValue, commentValue);
                                            callback.invoke(new SuccessResult(request));

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only with error assigned, because the success branch returns before this
                // point.
                callback.invoke(error);
                return;
            } else {
                // Screen and reload events only launch their actions.
                if (Helpers.isEqual(profileEvent, ScreenEvent.INSTANCE)) {
                    launch(new ScreenAction(this, null));
                    return;
                }
                if (Helpers.isEqual(profileEvent, reloadEvent)) {
                    launch(new ReloadAction(this, null));
                    return;
                } else {
                    // The picker text is cleared first. The incoming name is then compared with a
                    // string resource from the activity. A match emits ToastEffect(true, 6) and
                    // sets the picker status to "1"; otherwise it emits false and sets "3".
                    if ((profileEvent instanceof NameChangedEvent)) {
                        ((ProfileState) stateHolder.getValue()).addressForm.picker.text.setValue("");
                        NameChangedEvent nameEvent = (NameChangedEvent) profileEvent;
                        MainActivityHolder mainActivityHolder = MainActivityHolder.INSTANCE;
                        mainActivityHolder.getClass();

                        // Needs MainActivityHolder to hold an activity at this moment, since the
                        // resource is read through it.
                        String string = MainActivityHolder.getActivity().getString(2131820815);
                        boolean matches = Helpers.isEqual(nameEvent.name, string);
                        emit(new ToastEffect(matches, 6));
                        ((ProfileState) stateHolder.getValue()).addressForm.picker.status.setValue(matches ? "1" : "3");
                        return;
                    } else {
                        if ((profileEvent instanceof GenderChangedEvent)) {
                            ((ProfileState) stateHolder.getValue()).addressForm.picker.text.setValue("");
                            // Index 0 counts as the first option. The flag is passed to
                            // ToastEffect with tag 7 and picks which of two string resources
                            // becomes the picker title; any other index picks the second.
                            isFirstOption = ((GenderChangedEvent) profileEvent).index == 0;
                            emit(new ToastEffect(isFirstOption, 7));
                            MutableText title = ((ProfileState) stateHolder.getValue()).addressForm.picker.title;
                            MainActivityHolder mainActivityHolder = MainActivityHolder.INSTANCE;
                            mainActivityHolder.getClass();
                            String string = MainActivityHolder.getActivity().getString(isFirstOption ? 2131820816 : 2131820669);
                            // The looked-up string is checked for null before it is stored as the
                            // title.
                            Helpers.checkNotNullExpression(string, "getString(...)");

                            title.setValue(string);

                            return;
                        } else {
                            // Searches cityOptions in order for the first option whose code equals
                            // the selected person's id as text; for example, id 42 matches code
                            // "42". That option's label becomes the picker text.
                            if ((profileEvent instanceof PersonSelectEvent)) {
                                MutableText text = ((ProfileState) stateHolder.getValue()).addressForm.picker.text;

                                OptionGroup options = ((ProfileState) stateHolder.getValue()).cityOptions;
                                // cityOptions must already be loaded; a null group fails here.
                                Helpers.checkNotNull(options);
                                Iterator iterator = ((Iterable) options.items).iterator();
                                Option option;
                                do {
                                    if (!iterator.hasNext()) {
                                        // With no matching option the search throws, and nothing
                                        // is written or emitted, because the text update comes
                                        // after the loop.
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    option = (Option) iterator.next();
                                } while (!Helpers.isEqual(option.code, String.valueOf(((PersonSelectEvent) profileEvent).person.id)));
                                text.setValue(option.label);
                                // The effect (tag 0) is emitted only after the label has been
                                // written.
                                emit(new EffectWrapper(profileEvent, 0));
                                return;
                            } else if ((profileEvent instanceof AddressEvent)) {
                                AddressEvent addressEvent = (AddressEvent) profileEvent;

                                // An empty title is reported right away through callback tag 2
                                // with a fixed message. Otherwise the picker validates itself and
                                // reports through a ListenerCallback built from tag 0, the same
                                // callback and the form.
                                ResultCallback callback = new ResultCallback(this, 2);

                                AddressForm form = addressEvent.form;
                                form.getClass();
                                if (((CharSequence) form.title.getValue()).length() == 0)
                                    callback.invoke(new ErrorMessage("عنوان بسته بندی را وارد کنید"));
                                else {
                                    ListenerCallback listenerCallback = new ListenerCallback(callback, 0, form);

                                    form.picker.validate(listenerCallback);

                                }
                                return;
                            } else if ((profileEvent instanceof CityEvent)) {
                                ((ProfileState) stateHolder.getValue()).city = ((CityEvent) profileEvent).city;
                                // The city is written into state before CityAction is launched, so
                                // state already holds the new value when the action starts.
                                launch(new CityAction(this, profileEvent, null));
                                return;
                            } else if ((profileEvent instanceof StateEvent)) {
                                // State and parent events only launch their actions with the event
                                // attached.
                                launch(new StateAction(this, profileEvent, null));
                                return;
                            } else if ((profileEvent instanceof CompanyEvent)) {
                                // Same checks in the same order as ValidateEvent. The difference
                                // is that the result goes to callback tag 3 and the request also
                                // carries the company form's id.
                                CompanyEvent companyEvent = (CompanyEvent) profileEvent;
                                ResultCallback callback = new ResultCallback(this, 3);

                                CompanyForm form = companyEvent.form;
                                form.getClass();
                                StateField firstName = form.firstName;
                                ErrorMessage error;
                                if (!Texts.isBlank((String) firstName.getValue())) {
                                    String message = Helpers.toDigits((String) firstName.getValue());
                                    error = new ErrorMessage(message);
                                } else {
                                    StateField lastName = form.lastName;
                                    if (!Validators.isValidPhone((String) lastName.getValue())) {
                                        String message = Helpers.toDigitsAlt((String) lastName.getValue());
                                        error = new ErrorMessage(message);
                                    } else {
                                        StateField nationalCode = form.nationalCode;
                                        if (!Helpers.isValidNumeric((String) nationalCode.getValue())) {
                                            String message = Helpers.getString(2131820875);
                                            error = new ErrorMessage(message);
                                        } else {
                                            StateField gender = form.gender;
                                            if (((CharSequence) gender.getValue()).length() == 0) {
                                                String message = Helpers.getString(2131820873);

                                                error = new ErrorMessage(message);
                                            } else {
                                                StateField address = form.address;
                                                if (((CharSequence) address.getValue()).length() == 0) {
                                                    String message = Helpers.getString(2131820868);
                                                    error = new ErrorMessage(message);
                                                } else {
                                                    StateField postalCode = form.postalCode;
                                                    if (((CharSequence) postalCode.getValue()).length() == 0) {
                                                        String message = Helpers.getString(2131820876);
                                                        error = new ErrorMessage(message);
                                                    } else {
                                                        StateField job = form.job;
                                                        if (((CharSequence) job.getValue()).length() == 0) {
                                                            String message = Helpers.getString(2131820878);

                                                            error = new ErrorMessage(message);
                                                        } else {
                                                            String addressValue = (String) address.getValue();
                                                            String genderValue = (String) gender.getValue();
                                                            String nationalCodeValue = (String) nationalCode.getValue();
                                                            String locationNameValue = (String) form.locationName.getValue();
                                                            Object firstNameObject = firstName.getValue();

                                                            Object lastNameObject = lastName.getValue();
                                                            String fullName = firstNameObject + " " + lastNameObject;
                                                            String lastNameValue = (String) lastName.getValue();
                                                            String firstNameValue = (String) firstName.getValue();
                                                            String postalCodeValue = (String) postalCode.getValue();
                                                            String jobValue = (String) job.getValue();
                                                            String commentValue = (String) form.comment.getValue();
                                                            String latitude = String.valueOf(form.latitude.getValue());
                                                            String longitude = String.valueOf(form.longitude.getValue());
                                                            // The id is not validated; it is passed into the
                                                            // CompanyRequest as it is.
                                                            String id = form.id;
                                                            CompanyRequest request = new CompanyRequest(addressValue, genderValue, nationalCodeValue, locationNameValue, fullName, id, lastNameValue, latitude, longitude, firstNameValue, postalCodeValue, jobValue, commentValue);
                                                            callback.invoke(new SuccessResult(request));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only with error assigned, because the success branch
                                // returns before this point.
                                callback.invoke(error);
                                return;
                            } else if ((profileEvent instanceof ParentEvent)) {
                                launch(new ParentAction(this, profileEvent, null));
                                return;
                            } else if ((profileEvent instanceof PostalEvent)) {
                                // Mirrors AddressEvent for the postal form. An empty title gives
                                // the fixed message through callback tag 4; otherwise the picker
                                // validates with a ListenerCallback tagged 1.
                                PostalEvent postalEvent = (PostalEvent) profileEvent;
                                ResultCallback callback = new ResultCallback(this, 4);
                                PostalForm form = postalEvent.form;
                                form.getClass();
                                if (((CharSequence) form.title.getValue()).length() == 0)
                                    callback.invoke(new ErrorMessage("عنوان بسته بندی را وارد کنید"));
                                else {
                                    ListenerCallback listenerCallback = new ListenerCallback(callback, 1, form);

                                    form.picker.validate(listenerCallback);
                                }
                                return;
                            } else {
                                // Dialog, save, delete and toggle events each end in an
                                // EffectWrapper whose tag, 1 to 4, tells them apart. The dialog
                                // case emits and returns directly; the others share the emit at
                                // the end.
                                EffectWrapper effect;
                                if ((profileEvent instanceof ShowDialogEvent)) {
                                    emit(new EffectWrapper(profileEvent, 1));
                                    return;
                                } else if ((profileEvent instanceof SaveEvent)) {
                                    effect = new EffectWrapper(profileEvent, 2);
                                } else if ((profileEvent instanceof DeleteEvent)) {
                                    effect = new EffectWrapper(profileEvent, 3);
                                } else {
                                    // Every event that is not a toggle is matched inside this
                                    // block and returns from it, so only ToggleEvent reaches the
                                    // code after it.
                                    if (!(profileEvent instanceof ToggleEvent)) {
                                        if ((profileEvent instanceof RegisterEvent)) {
                                            // Registration validation has two paths, chosen by
                                            // personType. Each path checks its fields in order and
                                            // sends either the first failure or
                                            // SuccessResult(form.toRequest()) through callback tag
                                            // 5.
                                            RegisterEvent registerEvent = (RegisterEvent) profileEvent;
                                            ResultCallback callback = new ResultCallback(this, 5);

                                            RegistrationForm form = registerEvent.form;
                                            form.getClass();
                                            // Person type "0" is a company and needs the company fields
                                            boolean isCompany = Helpers.isEqual(form.personType.getValue(), "0");
                                            StateField date = form.date;
                                            StateField email = form.email;
                                            // The company path requires company name, email,
                                            // landline, registration number, economic code,
                                            // national id, date and address, in that order. For
                                            // example, a form with only the company name filled
                                            // fails on email.
                                            if (isCompany) {
                                                ErrorMessage error;
                                                if (((CharSequence) form.companyName.getValue()).length() == 0) {
                                                    error = new ErrorMessage("نام شرکت را وارد کنید");
                                                } else {
                                                    if (((CharSequence) email.getValue()).length() == 0) {
                                                        error = new ErrorMessage("ایمیل را وارد کنید");
                                                    } else {
                                                        if (((CharSequence) form.landline.getValue()).length() == 0) {
                                                            error = new ErrorMessage("تلفن ثابت را وارد کنید");
                                                        } else {
                                                            if (((CharSequence) form.registrationNumber.getValue()).length() == 0) {
                                                                error = new ErrorMessage("شماره ثبت را وارد کنید");
                                                            } else {
                                                                if (((CharSequence) form.economicCode.getValue()).length() == 0) {
                                                                    error = new ErrorMessage("کد اقتصادی را وارد کنید");
                                                                } else {
                                                                    if (((CharSequence) form.nationalId.getValue()).length() == 0) {
                                                                        error = new ErrorMessage("شناسه ملی را وارد کنید");
                                                                    } else {
                                                                        if (((CharSequence) date.getValue()).length() == 0) {
                                                                            error = new ErrorMessage("تاریخ ثبت را وارد کنید");
                                                                        } else {
                                                                            if (((CharSequence) form.address.getValue()).length() == 0) {
                                                                                error = new ErrorMessage("آدرس را وارد کنید");
                                                                            } else {
                                                                                // The request is built by the form itself from its
                                                                                // current values, so nothing checked here is copied
                                                                                // by hand.
                                                                                SaveRequest request = form.toRequest();
                                                                                callback.invoke(new SuccessResult(request));
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached only with a company-path error, because
                                                // its success branch returns before this point.
                                                callback.invoke(error);
                                                return;
                                            }
                                            // Any person type other than "0", including an empty
                                            // one, takes this path. After the name checks it
                                            // requires job, gender, email and date; the
                                            // company-only fields are not checked.
                                            ErrorMessage error;
                                            StateField firstName = form.firstName;
                                            if (!Texts.isBlank((String) firstName.getValue())) {
                                                String message = Helpers.toDigits((String) firstName.getValue());
                                                error = new ErrorMessage(message);
                                            } else {
                                                StateField lastName = form.lastName;
                                                if (!Validators.isValidPhone((String) lastName.getValue())) {
                                                    String message = Helpers.toDigitsAlt((String) lastName.getValue());
                                                    error = new ErrorMessage(message);
                                                } else {
                                                    if (((CharSequence) form.job.getValue()).length() == 0) {
                                                        error = new ErrorMessage("شغل را وارد کنید");
                                                    } else {
                                                        if (((CharSequence) form.gender.getValue()).length() == 0) {
                                                            error = new ErrorMessage("جنسیت را انتخاب کنید");
                                                        } else {
                                                            if (((CharSequence) email.getValue()).length() == 0) {
                                                                error = new ErrorMessage("ایمیل را وارد کنید");
                                                            } else {

                                                                // The same date field is required on both paths,
                                                                // each with its own message.
                                                                if (((CharSequence) date.getValue()).length() == 0) {
                                                                    error = new ErrorMessage("تاریخ تولد را وارد کنید");
                                                                } else {
                                                                    SaveRequest request = form.toRequest();
                                                                    callback.invoke(new SuccessResult(request));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only with a natural-path error.
                                            callback.invoke(error);
                                            return;
                                        } else if (Helpers.isEqual(profileEvent, resetEvent)) {
                                            launch(new ResetAction(this, null));
                                            return;
                                        }else if (Helpers.isEqual(profileEvent, retryEvent)) {
                                            launch(new RetryAction(this, null));
                                            return;
                                        } else if (Helpers.isEqual(profileEvent, ConfirmEvent.INSTANCE)) {
                                            emit(UiEffect.CONFIRM);

                                            return;
                                        } else if (Helpers.isEqual(profileEvent, CancelEvent.INSTANCE)) {
                                            emit(UiEffect.CANCEL);

                                            return;
                                        } else {
                                            // The document form runs its own submission and
                                            // reports back through callback tag 6.
                                            if (profileEvent instanceof DocumentEvent) {
                                                ResultCallback callback = new ResultCallback(this, 6);
                                                ((DocumentEvent) profileEvent).form.submit(callback);
                                                return;
                                            }
                                            else if (profileEvent instanceof ExitEvent) {
                                                // ExitEvent is matched by type here, so any
                                                // ExitEvent instance, not only the singleton,
                                                // launches ExitAction.
                                                launch(new ExitAction(this, null));
                                                return;
                                            } else if (Helpers.isEqual(profileEvent, ResumeEvent.INSTANCE)) {
                                                // On resume, exit happens only when the screen is
                                                // visible and isHandled is still false. Callback tag
                                                // 7 is emitted first, then the exit event runs and
                                                // launches ExitAction. In every other case resume
                                                // does nothing.
                                                if (((ProfileState) stateHolder.getValue()).isVisible && !((ProfileState) stateHolder.getValue()).isHandled) {

                                                      ResultCallback callback = new ResultCallback(this, 7);

                                                      emit(callback);
                                                    processEvent(exitEvent);
                                                    return;
                                                }
                                                return;
                                            } else if (Helpers.isEqual(profileEvent, InitEvent.INSTANCE)) {
                                                launch(new InitAction(this, null));
                                                return;
                                            } else if (profileEvent instanceof SetValueEvent) {
                                                // The shared value is written only when the
                                                // connection monitor reports state 4; in every other
                                                // state the event is dropped.
                                                int connectionState = ConnectionMonitor.INSTANCE.getState();
                                                if (connectionState == 4) {
                                                    MainActivityHolder mainActivityHolder = MainActivityHolder.INSTANCE;
                                                    mainActivityHolder.getClass();
                                                    MainActivityHolder.sharedState.setValue(((SetValueEvent) profileEvent).value);
                                                }
                                            }
                                            // Also the exit for any event that no branch matched.
                                            return;
                                        }
                                    }
                                    // Toggle index 0 selects person type "1" and any other index
                                    // selects "0", the same codes RegisterEvent uses to pick its
                                    // validation path. Without a registration form only the effect
                                    // is emitted.
                                    if (((ToggleEvent) profileEvent).index == 0) {
                                        RegistrationForm registrationForm = ((ProfileState) stateHolder.getValue()).registrationForm;
                                        MutableText personType = registrationForm != null ? registrationForm.personType : null;
                                        if (personType != null) personType.setValue("1");
                                    } else {
                                        RegistrationForm registrationForm = ((ProfileState) stateHolder.getValue()).registrationForm;
                                        MutableText personType = registrationForm != null ? registrationForm.personType : null;
                                        if (personType != null) personType.setValue("0");
                                    }
                                    // The toggle effect (tag 4) is emitted whether or not a person
                                    // type was written.
                                    effect = new EffectWrapper(profileEvent, 4);
                                }
                                // Shared emit for the save, delete and toggle effects.
                                emit(effect);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Single tail call for payload events. For example, a LocationChangedEvent arrives here as
        // a LocationResultEvent, which the next pass launches as LocationResultAction.
        processEvent(nextEvent);
    }

    /**
     * Maps each status to work. Some statuses re-dispatch an event, some update state first, and
     * Loading and Request both fall through to a trailing SubmitEvent. Statuses not listed do
     * nothing. SetStatusEvent calls this before navigating, and the constructor calls it with
     * StatusInitial.
     */
    public final void handleStatus(ProfileStatus profileStatus) {
        // An empty status resets through ResetAction and skips the trailing submit.
        if (Helpers.isEqual(profileStatus, StatusEmpty.INSTANCE))
            processEvent(ResetEvent.INSTANCE);
        else {
            // Loading emits the LOADING effect and swaps in a new empty ProfileForm. It then drops
            // to the SubmitEvent at the end of this method.
            if (Helpers.isEqual(profileStatus, StatusLoading.INSTANCE)) {
                emit(UiEffect.LOADING);
                ProfileState oldState = (ProfileState) state.getValue();
                ProfileForm profileForm = new ProfileForm();
                oldState.getClass();
                oldState.profileForm = profileForm;
            } else {
                // Edit reloads through ReloadAction.
                if (Helpers.isEqual(profileStatus, StatusEdit.INSTANCE)) {
                    processEvent(ReloadEvent.INSTANCE);
                    return;
                }
                // Saved launches LogoutAction in AppScope, rather than through this view model's
                // launch, and then goes back through BackAction.
                if (Helpers.isEqual(profileStatus, StatusSaved.INSTANCE)) {
                    Validators.launch(AppScope.INSTANCE, null, 0, new LogoutAction(2, null), 3);
                    processEvent(BackEvent.INSTANCE);
                    return;
                }
                // Request emits REQUEST and copies the location name from the userInfo details
                // into the company form. It then dispatches a StateEvent for the stored state code
                // and, like Loading, falls through to SubmitEvent.
                if (Helpers.isEqual(profileStatus, StatusRequest.INSTANCE)) {
                    emit(UiEffect.REQUEST);
                    MutableText locationName = ((ProfileState) state.getValue()).companyForm.locationName;
                    UserInfo userInfo = ((ProfileState) state.getValue()).userInfo;
                    String value = "";
                    // Any null along userInfo, details or the name leaves value as the empty
                    // string, so the company location name is cleared rather than kept.
                    if (userInfo != null) {
                        UserDetails details = userInfo.details;
                        if (details != null) {
                            String detailsLocationName = details.locationName;
                            if (detailsLocationName != null) value = detailsLocationName;
                        }
                    }
                    locationName.setValue(value);
                    String stateCode = ((ProfileState) state.getValue()).stateCode;
                    // stateCode must already be set, or checkNotNull fails before the StateEvent
                    // is sent.
                    Helpers.checkNotNull(stateCode);
                    processEvent(new StateEvent(stateCode));
                }
                else {
                    // Completed first gives the loading holder Boolean.FALSE. It then dispatches a
                    // ParentEvent for the stored parent, which launches ParentAction. Finally it
                    // passes the current activity and an ObserverCallback wrapping callback tag 9
                    // to loading.d.
                    if (Helpers.isEqual(profileStatus, StatusCompleted.INSTANCE)) {
                        ((ProfileState) state.getValue()).loading.h(Boolean.FALSE);
                        String parent = ((ProfileState) state.getValue()).parent;
                        // parent must already be set, or the ParentEvent is never sent.
                        Helpers.checkNotNull(parent);
                        processEvent(new ParentEvent(parent));
                        K_2 loading = ((ProfileState) state.getValue()).loading;
                        MainActivityHolder mainActivityHolder = MainActivityHolder.INSTANCE;
                        mainActivityHolder.getClass();
                        MainActivity activity = MainActivityHolder.getActivity();
                        loading.d(activity, new ObserverCallback(4, new ResultCallback(this, 9)));
                        return;
                    }
                    // The Action status rebuilds the registration form from the loaded profile
                    // details. Every missing value becomes an empty string except person type,
                    // which defaults to "1".
                    if (Helpers.isEqual(profileStatus, StatusAction.INSTANCE)) {
                        ProfileState oldState = (ProfileState) state.getValue();
                        ProfileData profileData = oldState.profileData;
                        ProfileDetails details = profileData != null ? profileData.details : null;
                        // Each step tolerates null, so a missing profileData or details object
                        // leaves personType null.
                        String personType = details != null ? details.personType : null;
                        // A missing person type counts the same as "1"
                        oldState.isNaturalPerson = Helpers.isEqual(personType, "1") || personType == null;
                        // For example, details with personType "0" and companyName "Co" pass "0"
                        // and "Co" into the new form and set isNaturalPerson to false. Null
                        // details pass empty strings everywhere, pass "1" for person type, and set
                        // isNaturalPerson to true.
                        oldState.registrationForm = new RegistrationForm(
                                Strings.of(details != null && details.address != null ? details.address : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.date != null ? details.date : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.mobile != null ? details.mobile : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.email != null ? details.email : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.personType != null ? details.personType : "1", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.job != null ? details.job : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.lastName != null ? details.lastName : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.firstName != null ? details.firstName : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.gender != null ? details.gender : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.landline != null ? details.landline : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.companyName != null ? details.companyName : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.nationalId != null ? details.nationalId : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.economicCode != null ? details.economicCode : "", StatePolicy.INSTANCE),
                                Strings.of(details != null && details.registrationNumber != null ? details.registrationNumber : "", StatePolicy.INSTANCE));
                        return;
                    }

                    // Refresh launches ReloadStateAction in AppScope and then dispatches
                    // ScreenEvent, which launches ScreenAction.
                    if (Helpers.isEqual(profileStatus, StatusRefresh.INSTANCE)) {
                        Validators.launch(AppScope.INSTANCE, null, 0, new ReloadStateAction(2, null), 3);
                       processEvent(ScreenEvent.INSTANCE);
                    } else {
                        // The initial status closes through CloseAction; this is the path the
                        // constructor takes.
                        if (Helpers.isEqual(profileStatus, StatusInitial.INSTANCE)) {
                            processEvent(CloseEvent.INSTANCE);
                        } else {
                            // Any status not listed returns without work, while StatusOther exits
                            // through ExitAction.
                            if (!Helpers.isEqual(profileStatus, StatusOther.INSTANCE)) {
                                return;
                            }

                            processEvent(ExitEvent.INSTANCE);
                        }
                    }
                    return;
                }
            }

            // Reached only from the Loading and Request branches; every other branch returns
            // before this point.
            processEvent(SubmitEvent.INSTANCE);
        }
    }
}
