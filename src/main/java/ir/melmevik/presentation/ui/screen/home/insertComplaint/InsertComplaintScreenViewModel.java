/*
 * Drives the insert-complaint screen. Every UI event goes through handleEvent, which does one of
 * three things: updates the ComplaintState held in uiState, launches an effect that receives this
 * view model, or sends a one-off SubmitResult. The constructor dispatches a load right away, so
 * loading begins before any user input. Button events are turned into other events and dispatched
 * again, so a validate or submit from a button runs the same branch as one sent directly.
 * Submission sends the selected district's code when there is one, and otherwise the selected
 * city's code.
 */
package ir.melmevik.presentation.ui.screen.home.insertComplaint;

import complaint.ButtonEvent;
import complaint.CloseEvent;
import complaint.ComplaintEffect;
import complaint.ComplaintEvent;
import complaint.ComplaintState;
import complaint.DismissEvent;
import complaint.LoadComplaintEffect;
import complaint.LoadComplaintEvent;
import complaint.RetryEvent;
import complaint.SelectCityEvent;
import complaint.SelectDistrictEvent;
import complaint.SelectItemEffect;
import complaint.ShowMessageCallback;
import complaint.SubmitComplaintEffect;
import complaint.SubmitComplaintEvent;
import complaint.SubmitResult;
import complaint.ValidateFormEvent;

import runtime.FieldState;
import runtime.StateDefaults;
import runtime.StateHolder;
import runtime.TextField;

import statefactory.StateFactory;

import tracking.ComplaintRequest;

import session.MainActivityHolder;

import action.SendRequest;
import action.ShowMessage;

import contract.UiEffect;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import checks.Intrinsics;

import services.ComplaintService;

import complaintform.ComplaintForm;
import location.CityGroup;
import location.CityItem;
import location.DistrictItem;

public final class InsertComplaintScreenViewModel extends BaseViewModel {

    public final ComplaintService service;

    public InsertComplaintScreenViewModel(ComplaintService service) {
        super();
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        // Dispatching the load here starts loading as soon as the view model exists, without
        // waiting for the screen to send an event.
        handleEvent(LoadComplaintEvent.INSTANCE);
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        // The cast expects only ComplaintEvent subtypes; any other event type fails here with
        // ClassCastException.
        handleEvent((ComplaintEvent) viewModelEvent);
    }

    @Override
    public final ViewModelState createState() {
        // The form's tracking code and a later state argument both start as empty text fields
        // built from the same defaults, so a fresh form has a tracking code of length 0.
        TextField trackingCodeField = StateFactory.create("", StateDefaults.INSTANCE);
        ComplaintForm complaintForm = new ComplaintForm();
        complaintForm.trackingCode = trackingCodeField;
        return new ComplaintState(null, false, null, null, complaintForm, null, null, null, null, false, StateFactory.create("", StateDefaults.INSTANCE), null, false);
    }

    public final void handleEvent(ComplaintEvent complaintEvent) {
        Intrinsics.checkNotNullParameter(complaintEvent, "event");
        // Held in a local so the submit button and a direct submit event compare against the same
        // singleton.
        ComplaintEvent complaintEvent2 = SubmitComplaintEvent.INSTANCE;
        StateHolder stateHolder = this.uiState;
        if (complaintEvent instanceof ButtonEvent) {
            // Button order: reload, validate form, submit
            int ordinal = ((ButtonEvent) complaintEvent).button.ordinal();
            if (ordinal == 0) {
                handleEvent(LoadComplaintEvent.INSTANCE);
            } else if (ordinal == 1) {
                // The form comes from the current state at click time, so validation checks
                // whatever has been typed so far.
                handleEvent(new ValidateFormEvent(((ComplaintState) stateHolder.getValue()).form));
            } else if (ordinal == 2) {
                handleEvent(complaintEvent2);
            }
            return;
        }
        boolean areEqual = Intrinsics.areEqual(complaintEvent, LoadComplaintEvent.INSTANCE);
        if (areEqual) {
            launch(new LoadComplaintEffect(this, null));
            return;
        }
        if (complaintEvent instanceof ValidateFormEvent) {
            ComplaintForm complaintForm = ((ValidateFormEvent) complaintEvent).form;
            ShowMessageCallback showMessageCallback = new ShowMessageCallback(this, 1);
            FieldState fieldState = complaintForm.trackingCode;
            // A code shorter than six characters, for example "12345" (length 5), only shows a
            // message; length 6 or more goes on to build a request.
            if (((String) fieldState.getValue()).length() < 6) {
                showMessageCallback.invoke(new ShowMessage("کد رهگیری کوتاه است"));
                return;
            }
            // The getClass call only touches the holder singleton before its static token is read.
            MainActivityHolder.INSTANCE.getClass();
            // The request pairs the typed code with the session token and goes to the same
            // callback as the error message, so both outcomes leave through one path.
            showMessageCallback.invoke(new SendRequest(new ComplaintRequest((String) fieldState.getValue(), MainActivityHolder.token)));
            return;
        }
        UiEffect uiEffect;
        if (complaintEvent instanceof SelectCityEvent) {
            // This state update runs before the city lookup, so it is applied even if the lookup
            // below throws.
            updateState(ComplaintEffect.ON_CITY_SELECTED);
            CityItem cityItem = null;
            // A null city group or city list leaves cityItem null; a list that exists but has no
            // matching code throws NoSuchElementException instead.
            CityGroup cityGroup = ((ComplaintState) stateHolder.getValue()).cityGroup;
            if (cityGroup != null) {
                List list = cityGroup.cities;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        CityItem cityItem2 = (CityItem) it.next();
                        if (Intrinsics.areEqual(cityItem2.code, ((SelectCityEvent) complaintEvent).code)) {
                            cityItem = cityItem2;
                            break;
                        }
                    }
                }
            }
            // Applied even when cityItem is null, so the state is updated with no city before the
            // early return.
            updateState(new SelectItemEffect(cityItem, 0));
            if (cityItem == null) {
                return;
            }
            // A second effect with the same city and 1 instead of 0 is applied by the shared
            // updateState at the end.
            uiEffect = new SelectItemEffect(cityItem, 1);
        } else {
            if (!(complaintEvent instanceof SelectDistrictEvent)) {
                SubmitResult submitResult = SubmitResult.NO_CITY;
                if (complaintEvent instanceof DismissEvent) {
                    updateState(new ir.dorravo.attribution.i_2(9, complaintEvent));
                    return;
                }
                if (Intrinsics.areEqual(complaintEvent, complaintEvent2)) {
                    // With no city chosen, submission stops here and sends NO_CITY without
                    // launching anything.
                    if (((ComplaintState) stateHolder.getValue()).selectedCity == null) {
                        sendEffect(submitResult);
                        return;
                    } else if (((Collection) ((ComplaintState) stateHolder.getValue()).selectedCity.districts).isEmpty() || ((ComplaintState) stateHolder.getValue()).selectedDistrict != null) {
                        // Example: if district D of city C is selected, the effect gets D's code;
                        // if C has no districts and none is selected, it gets C's code.
                        launch(new SubmitComplaintEffect(this, ((ComplaintState) stateHolder.getValue()).selectedDistrict == null ? ((ComplaintState) stateHolder.getValue()).selectedCity.code : ((ComplaintState) stateHolder.getValue()).selectedDistrict.code, null));
                        return;
                    } else {
                        sendEffect(SubmitResult.NO_DISTRICT);
                        return;
                    }
                }
                if (Intrinsics.areEqual(complaintEvent, RetryEvent.INSTANCE)) {
                    // Retry changes the state first and then sends SUBMITTED as its result.
                    updateState(ComplaintEffect.ON_RETRY);
                    sendEffect(SubmitResult.SUBMITTED);
                    return;
                } else if (!Intrinsics.areEqual(complaintEvent, CloseEvent.INSTANCE)) {
                    return;
                } else {
                    uiEffect = ComplaintEffect.ON_CLOSE;
                }
            } else {
                // As in the city lookup, a null district list leaves obj null, while a list
                // without the code throws NoSuchElementException.
                List list2 = ((ComplaintState) stateHolder.getValue()).districts;
                Object obj = null;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Object next = it2.next();
                        if (Intrinsics.areEqual(((DistrictItem) next).code, ((SelectDistrictEvent) complaintEvent).code)) {
                            obj = next;
                            break;
                        }
                    }
                }
                uiEffect = new ir.dorravo.attribution.i_2(8, obj);
            }
        }
        // Reached only from the city, district and close branches, and each of them sets uiEffect
        // first.
        updateState(uiEffect);
    }
}
