/*
 * Acts as the view model for a multi-step order form: it turns screen events into state changes,
 * background jobs launched with `launch`, navigation moves and analytics events. `buildState()`
 * either restores the form kept in the static field `f0_2.e` or creates a fresh one, and it is the
 * only method here that assigns the navigator. The constructor then picks the first event from the
 * current route. Every call of `processEvent` ends by writing the latest state back into `f0_2.e`,
 * so reopening the screen resumes the form. Moving to a route runs `navigateToRoute`, which
 * prepares the state for that step and can dispatch further events back into `processEvent`.
 */
package ir.melmevik.presentation.ui.screen.insertOrder;

import G.j1_2;
import G.u1_2;

import H3.f0_2;

import M2.g_2;

import X9.f_2;

import address.AddressItem;

import android.content.Context;

import androidx.lifecycle.K_2;

import base.BaseViewModel;
import base.SendEffectCoroutine;
import base.ViewModelEvent;
import base.ViewModelState;

import city.City;
import city.CityList;

import com.yandex.metrica.YandexMetrica;

import form.OrderFormState;
import form.PackageForm;
import form.ReceiverForm;
import form.SenderForm;

import handler.ResultHandler;

import helper.SaveDataHelper;
import helper.SelectableItem;

import holder.MainActivityHolder;

import insertorder.ApplyDiscountCodeCoroutine;
import insertorder.ApplyDiscountCodeEvent;
import insertorder.ApplyPresetEvent;
import insertorder.CityReducer;
import insertorder.ClearDiscountCodeEvent;
import insertorder.CloseCitySheetEvent;
import insertorder.CloseInfoDialogEvent;
import insertorder.CloseServiceSheetEvent;
import insertorder.ContinueStartCoroutine;
import insertorder.ContinueStartEvent;
import insertorder.DismissErrorEvent;
import insertorder.EditServiceTypeEvent;
import insertorder.ErrorMessageEffect;
import insertorder.EventAction;
import insertorder.EventEffectBuilder;
import insertorder.EventFieldReducer;
import insertorder.FillProfileEvent;
import insertorder.HandleResultEvent;
import insertorder.InformationDateChangedEvent;
import insertorder.InsertOrderEvent;
import insertorder.InsertOrderReducers;
import insertorder.InsertOrderState;
import insertorder.InsuranceValueChangedEvent;
import insertorder.LoadInsuranceCoroutine;
import insertorder.LoadInsuranceEvent;
import insertorder.LoadOrderCodeCoroutine;
import insertorder.LoadOrderCodeEvent;
import insertorder.LoadPackagingsCoroutine;
import insertorder.LoadPackagingsEvent;
import insertorder.LoadReceiverAddressesCoroutine;
import insertorder.LoadReceiverAddressesEvent;
import insertorder.LoadReceiverCitiesCoroutine;
import insertorder.LoadReceiverCitiesEvent;
import insertorder.LoadSenderAddressesCoroutine;
import insertorder.LoadSenderAddressesEvent;
import insertorder.LoadSenderCitiesCoroutine;
import insertorder.LoadSenderCitiesEvent;
import insertorder.LoadServiceTypesCoroutine;
import insertorder.LoadServiceTypesEvent;
import insertorder.LoadStartCoroutine;
import insertorder.LoadStartEvent;
import insertorder.NavigateBackEvent;
import insertorder.NavigateToIndexEvent;
import insertorder.NavigateToRouteEvent;
import insertorder.OpenCitySheetEvent;
import insertorder.OpenHelpEvent;
import insertorder.OpenInfoDialogEvent;
import insertorder.OpenMapEvent;
import insertorder.OpenRulesEvent;
import insertorder.OpenServiceSheetEvent;
import insertorder.OpenTermsEvent;
import insertorder.OrderNumberChangedEvent;
import insertorder.PickAddressEvent;
import insertorder.PickReceiverContactEvent;
import insertorder.PickSenderContactEvent;
import insertorder.PostalCodeEvent;
import insertorder.ReceiverAddressSelectedEvent;
import insertorder.ReceiverOptionChangedEvent;
import insertorder.RefreshFactorCoroutine;
import insertorder.RefreshFactorEvent;
import insertorder.ResetOrderEvent;
import insertorder.ResetPackageFormEvent;
import insertorder.RetryEvent;
import insertorder.RunActionEvent;
import insertorder.SavePackagesEvent;
import insertorder.SelectInsuranceEvent;
import insertorder.SelectLocationCoroutine;
import insertorder.SelectLocationEvent;
import insertorder.SelectPackagingEvent;
import insertorder.SelectPayTypeEvent;
import insertorder.SelectPaymentMethodEvent;
import insertorder.SelectReceiverCityEvent;
import insertorder.SelectSenderCityEvent;
import insertorder.SelectServiceTypeEvent;
import insertorder.SenderAddressSelectedEvent;
import insertorder.SenderOptionChangedEvent;
import insertorder.ServiceSelectedEvent;
import insertorder.ShowEffectEvent;
import insertorder.ShowFactorAgainCoroutine;
import insertorder.ShowFactorAgainEvent;
import insertorder.ShowFactorCoroutine;
import insertorder.ShowFactorEvent;
import insertorder.ShowReceiverCoroutine;
import insertorder.ShowReceiverEvent;
import insertorder.ShowSenderCoroutine;
import insertorder.ShowSenderEvent;
import insertorder.ShowServiceCoroutine;
import insertorder.ShowServiceEvent;
import insertorder.StartNewOrderEvent;
import insertorder.StateReplacer;
import insertorder.ViewModelAction;
import insertorder.ViewModelCallback;

import ir.melmevik.presentation.ui.activity.main.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import model.OrderCodeRequest;
import model.PackageItem;
import model.ReceiverOptions;

import navigation.Navigator;

import o.B_2;

import order.PreviousOrder;

import packaging.Packaging;
import packaging.PackagingResponse;

import profile.Profile;
import profile.ProfileResponse;

import route.EditSenderRoute;
import route.FactorAgainRoute;
import route.FactorRoute;
import route.LocationRoute;
import route.ReceiverRoute;
import route.RepeatOrderRoute;
import route.Route;
import route.SenderRoute;
import route.ServiceRoute;
import route.StartRoute;
import route.SuccessRoute;

import service.InsertOrderService;

import x.a_2;

/**
 * A single instance serves every step (start, service, sender, receiver, factor, location,
 * success, repeat order, edit sender). The current step is read from
 * `getMyNavigation().currentRoute` rather than kept in a field of its own.
 */
public final class InsertOrderScreenViewModel extends BaseViewModel {
    public final InsertOrderService service;
    /**
     * Created with `K_2(0)`; it is used only in the `LocationRoute` branch of `navigateToRoute`,
     * through its `d` method.
     */
    public final K_2 eventChannel;
    /**
     * Assigned only in `buildState()`. Read it through `getMyNavigation()`, which throws instead
     * of returning null.
     */
    public Navigator myNavigation;

    public InsertOrderScreenViewModel(InsertOrderService service) {
        super();
        this.service = service;
        eventChannel = new K_2(0);

        // Reported on every construction of the view model, whatever route is current.
        YandexMetrica.reportEvent("Show Insert Order Page");

        // `getMyNavigation()` throws if `myNavigation` is still unset here. In this class only
        // `buildState()` sets it, so the constructor depends on that having run before this line.
        Route route = (Route) getMyNavigation().currentRoute.getValue();
        InsertOrderEvent firstEvent;
        // On the start route, saving is switched off with `setEnabled(false)`. Every other branch
        // that continues switches it on. Each branch also points `SaveDataHelper` at the current
        // navigator.
        if (Objects.equals(route, StartRoute.INSTANCE)) {
            Navigator nav = getMyNavigation();
            SaveDataHelper.setEnabled(false);
            SaveDataHelper.navigator = nav;
            // Two events run on the start route, in this order: `LoadStartEvent` now, then
            // `ContinueStartEvent` through the shared call at the end of the constructor.
            processEvent(LoadStartEvent.INSTANCE);
            firstEvent = ContinueStartEvent.INSTANCE;
        } else if (Objects.equals(route, FactorAgainRoute.INSTANCE)) {
            g_2.f0("factorDisplayed", null);
            return;
        } else if (Objects.equals(route, FactorRoute.INSTANCE)) {
            g_2.f0("factorDisplayed", null);
            Navigator nav = getMyNavigation();
            SaveDataHelper.setEnabled(true);
            SaveDataHelper.navigator = nav;
            firstEvent = ShowFactorEvent.INSTANCE;
        } else if (Objects.equals(route, ReceiverRoute.INSTANCE)) {
            // Before showing the receiver step, the receiver part of the state is set back through
            // the `RESTORE_RECEIVER` reducer.
            buildState(InsertOrderReducers.RESTORE_RECEIVER);
            Navigator nav = getMyNavigation();
            SaveDataHelper.setEnabled(true);
            SaveDataHelper.navigator = nav;
            firstEvent = ShowReceiverEvent.INSTANCE;
        } else if (Objects.equals(route, SenderRoute.INSTANCE)) {
            // The flag handed to `a_2` is the negation of `isDocument`. The code 3 used here
            // differs from the 5 used for the same route in `navigateToRoute`.
            boolean isPackageM = !((InsertOrderState) uiState.getValue()).isDocument;
            buildState(new a_2(isPackageM, 3));
            Navigator nav = getMyNavigation();
            SaveDataHelper.setEnabled(true);
            SaveDataHelper.navigator = nav;
            firstEvent = ShowSenderEvent.INSTANCE;
        } else if (Objects.equals(route, ServiceRoute.INSTANCE)) {
            Navigator nav = getMyNavigation();
            SaveDataHelper.setEnabled(true);
            SaveDataHelper.navigator = nav;
            firstEvent = ShowServiceEvent.INSTANCE;
        } else {
            // Any route not listed above (success, location, repeat order, edit sender) starts
            // nothing from the constructor.
            return;
        }

        processEvent(firstEvent);
    }

    @Override
    public final void onEvent(ViewModelEvent event) {
        processEvent((InsertOrderEvent) event);
    }

    @Override
    public final ViewModelState buildState() {
        InsertOrderState prevCompose = f0_2.e;
        restore: {
            if (prevCompose != null) {
                Navigator savedNavigation = prevCompose.navigator;
                j1_2 savedRoute;
                Route route;
                // A saved state without a navigator, or a navigator without `currentRoute`, gives
                // a null route. That does not equal `FactorAgainRoute`, so the restore path is
                // taken.
                if (savedNavigation != null && (savedRoute = savedNavigation.currentRoute) != null) {
                    route = (Route) savedRoute.getValue();
                } else {
                    route = null;
                }
                // A saved form is restored unless the user was on the repeated factor page
                if (!Objects.equals(route, FactorAgainRoute.INSTANCE)) {
                    myNavigation = Objects.requireNonNull(f0_2.e).navigator;
                    InsertOrderState savedState = Objects.requireNonNull(f0_2.e);
                    // `hasNoPackages` is recomputed on restore from the saved package list. For
                    // example, an empty list sets it to true.
                    savedState.hasNoPackages = Objects.requireNonNull(f0_2.e).orderForm.packages.isEmpty();
                    break restore;
                }
            }
            // This `Navigator` is created with `StartRoute` and the argument 2. `OrderFormState`
            // takes 31 in the same position, and the same empty state is built again by
            // `ResetOrderEvent`.
            myNavigation = new Navigator(StartRoute.INSTANCE, 2);
            Navigator nav = getMyNavigation();
            OrderFormState orderForm = new OrderFormState(null, null, null, 31);
            // The trailing masks select the default values of the remaining fields
            f0_2.e = new InsertOrderState(null, null, orderForm, null, nav, null, null, null, null, null, null, false,
                    false, false, 0, 0L, null, null, 0.0, 0.0, null, null, null, null, null, null, null, false, false,
                    false, null, false, null, null, null, null, null, null, false, null, null, false, false, false,
                    false, null, null, null, null, false, false, false, false, 0, false, null, false, false, null,
                    false, null, false, null, -24565, -1, 15);
        }

        // The route-change callback is attached on both the fresh and the restored path, so a
        // restored navigator also reports to this instance.
        getMyNavigation().onRouteChanged = new ViewModelCallback(this, 3);

        // After both paths `f0_2.e` is non-null, so this check does not fail.
        return Objects.requireNonNull(f0_2.e);
    }

    /**
     * Behaves like a Kotlin lateinit getter: it throws `UninitializedPropertyAccessException`
     * until `buildState()` has assigned the field.
     */
    public final Navigator getMyNavigation() {
        Navigator navigation = myNavigation;
        if (navigation == null) {
            throw new UninitializedPropertyAccessException("lateinit property myNavigation has not been initialized");
        }
        return navigation;
    }

    /**
     * Central dispatcher. Each branch either updates state through `buildState`, starts a
     * coroutine through `launch`, moves the navigator, or re-dispatches other events recursively.
     * Every path that does not return early finishes by saving the state into `f0_2.e`.
     */
    public final void processEvent(InsertOrderEvent event) {
        if (Objects.equals(event, DismissErrorEvent.INSTANCE)) {
            buildState(InsertOrderReducers.DISMISS_ERROR);
        } else if (Objects.equals(event, ResetOrderEvent.INSTANCE)) {
            Navigator nav = getMyNavigation();
            OrderFormState orderForm = new OrderFormState(null, null, null, 31);
            InsertOrderState freshState = new InsertOrderState(null, null, orderForm, null, nav, null, null, null,
                    null, null, null, false, false, false, 0, 0L, null, null, 0.0, 0.0, null, null, null, null, null,
                    null, null, false, false, false, null, false, null, null, null, null, null, null, false, null,
                    null, false, false, false, false, null, null, null, null, false, false, false, false, 0, false,
                    null, false, false, null, false, null, false, null, -24565, -1, 15);
            buildState(new StateReplacer(freshState, 0));
        } else if (Objects.equals(event, NavigateBackEvent.INSTANCE)) {
            // After going back, landing on the repeated factor page asks for a fresh factor
            // through `RefreshFactorEvent`.
            getMyNavigation().back();
            if (Objects.equals(getMyNavigation().currentRoute.getValue(), FactorAgainRoute.INSTANCE)) {
                processEvent(RefreshFactorEvent.INSTANCE);
            }
        } else if (event instanceof NavigateToIndexEvent) {
            // The index must be below the back stack size. For example, with a stack of 3, index 3
            // is ignored and index 2 is accepted.
            int size = ((InsertOrderState) uiState.getValue()).navigator.backStack.getSize();
            int i = ((NavigateToIndexEvent) event).index;
            if (size > i) {
                Route navigateTo = (Route) getMyNavigation().routeAt(i);
                // The back stack is never popped to the success route through an index.
                if (!Objects.equals(navigateTo, SuccessRoute.INSTANCE)) {
                    getMyNavigation().popTo(navigateTo);
                }
            }
        } else if (event instanceof NavigateToRouteEvent) {
            Route r = ((NavigateToRouteEvent) event).route;
            // The route's setup in `navigateToRoute`, including any events it dispatches, runs
            // before the navigator switches to the route.
            navigateToRoute(r);
            getMyNavigation().navigate(r, null);
        } else if (Objects.equals(event, LoadStartEvent.INSTANCE)) {
            launch(new LoadStartCoroutine(this, null));
        } else if (Objects.equals(event, LoadSenderCitiesEvent.INSTANCE)) {
            launch(new LoadSenderCitiesCoroutine(this, null));
        } else if (Objects.equals(event, LoadReceiverCitiesEvent.INSTANCE)) {
            launch(new LoadReceiverCitiesCoroutine(this, null));
        } else if (Objects.equals(event, LoadServiceTypesEvent.INSTANCE)) {
            launch(new LoadServiceTypesCoroutine(this, null));
        } else if (event instanceof RetryEvent) {
            // Repeats the request that failed
            switch (((RetryEvent) event).request.ordinal()) {
                case 0:
                    processEvent(LoadStartEvent.INSTANCE);
                    break;
                case 1:
                    processEvent(LoadSenderCitiesEvent.INSTANCE);
                    break;
                case 2:
                    processEvent(LoadReceiverCitiesEvent.INSTANCE);
                    break;
                case 3:
                    processEvent(LoadServiceTypesEvent.INSTANCE);
                    break;
                case 4:
                    processEvent(ShowServiceEvent.INSTANCE);
                    break;
                case 5:
                    processEvent(ShowFactorEvent.INSTANCE);
                    break;
                case 6:
                    processEvent(LoadPackagingsEvent.INSTANCE);
                    break;
                case 7:
                    processEvent(OpenHelpEvent.INSTANCE);
                    break;
                case 8:
                    // The order code request is rebuilt from `MainActivityHolder.orderCode`
                    // instead of being kept from the failed attempt.
                    OrderCodeRequest factorModel = new OrderCodeRequest(MainActivityHolder.orderCode);
                    processEvent(new LoadOrderCodeEvent(factorModel));
                    break;
                case 9:
                    processEvent(ShowFactorAgainEvent.INSTANCE);
                    break;
                case 10:
                    processEvent(ShowReceiverEvent.INSTANCE);
                    break;
                case 11:
                    // Resubmits whatever is in the discount field right now, which may differ from
                    // the code that failed.
                    String discountCode = (String) ((InsertOrderState) uiState.getValue()).discountForm.code.getValue();
                    processEvent(new ApplyDiscountCodeEvent(discountCode));
                    break;
                case 12:
                    processEvent(LoadInsuranceEvent.INSTANCE);
                    break;
                case 13:
                    ResultHandler resultHandler = ((InsertOrderState) uiState.getValue()).resultHandler;
                    // Whether the result belongs to the repeated factor page is worked out again
                    // from the current route.
                    boolean isFactorAgain = Objects.equals(getMyNavigation().currentRoute.getValue(),
                            FactorAgainRoute.INSTANCE);
                    processEvent(new HandleResultEvent(resultHandler, isFactorAgain));
                    break;
                case 14:
                    processEvent(OpenRulesEvent.INSTANCE);
                    break;
                default:
                    break;
            }
        } else if (Objects.equals(event, PickSenderContactEvent.INSTANCE)) {
            f_2.E(this);
        } else if (Objects.equals(event, PickReceiverContactEvent.INSTANCE)) {
            f_2.F(this);
        } else if (event instanceof SelectServiceTypeEvent) {
            SelectServiceTypeEvent selectServiceCountEvent = (SelectServiceTypeEvent) event;

            // With `resetForm` false, the weight, count and packaging already entered are kept.
            // `ApplyPresetEvent` relies on this.
            if (selectServiceCountEvent.resetForm) {
                ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).weight.setValue("");
                ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).count.setValue("");
                ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).packaging.setValue("");
                ((InsertOrderState) uiState.getValue()).price = null;
                ((InsertOrderState) uiState.getValue()).needsRecalculation = true;
            }

            // Type 0 selects one service and any other value the second. The title shown comes
            // from the matching string resource. For example, type 0 uses resource 2131820816.
            boolean isElectronic = selectServiceCountEvent.type == 0;
            buildState(new a_2(isElectronic, 4));

            G.m0_2 senderServiceName = ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).serviceTitle;
            Context context = MainActivityHolder.getMainActivity();
            String st = isElectronic ? context.getString(2131820816) : context.getString(2131820669);
            senderServiceName.setValue(st);
        } else if (event instanceof SelectPayTypeEvent) {
            ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).packaging.setValue("");
            SelectPayTypeEvent withPayEvent = (SelectPayTypeEvent) event;
            // The pay type is `"1"` only when the title equals string resource 2131820815, and
            // `"3"` for any other title.
            boolean withPay = Objects.equals(withPayEvent.title, MainActivityHolder.getMainActivity().getString(2131820815));
            ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).payType.setValue(withPay ? "1" : "3");
            buildState(new o.S_2(this, withPay, 4));
        } else if (event instanceof SelectPackagingEvent) {
            G.m0_2 packWeight = ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).packaging;
            SelectableItem selectedItem = ((SelectPackagingEvent) event).item;
            String packagingName = "";
            // An id of 0 means no packaging and stores an empty name. Any other id requires loaded
            // packagings, or `requireNonNull` throws.
            if (selectedItem.id != 0L) {
                PackagingResponse packagings = Objects.requireNonNull(((InsertOrderState) uiState.getValue()).packagings);
                Iterator iterator = ((Iterable) packagings.items).iterator();
                Packaging packaging;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    packaging = (Packaging) iterator.next();
                } while (!Objects.equals(packaging.id, String.valueOf(selectedItem.id)));
                packagingName = packaging.name;
            }
            packWeight.setValue(packagingName);
            // The packaging name is stored before the `EventAction` runs.
            buildState(new EventAction(this, event, 0));
        } else if (Objects.equals(event, ShowServiceEvent.INSTANCE)) {
            launch(new ShowServiceCoroutine(this, null));
        } else if (event instanceof ResetPackageFormEvent) {
            ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).weight.setValue("");
            ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).count.setValue("");
            ((PackageForm) ((InsertOrderState) uiState.getValue()).orderForm.packageForm.getValue()).packaging.setValue("");
            ((InsertOrderState) uiState.getValue()).price = null;
            ((InsertOrderState) uiState.getValue()).needsReload = true;
            ((InsertOrderState) uiState.getValue()).needsRecalculation = true;
            buildState(new EventAction(event, this, 1));
            // Only when `openNext` is set does a second state action (code 2) follow the reset.
            if (((ResetPackageFormEvent) event).openNext) {
                buildState(new ViewModelAction(this, 2));
            }
        } else if (event instanceof EditServiceTypeEvent) {
            EditServiceTypeEvent editServiceTypeEvent = (EditServiceTypeEvent) event;
            g_2.S(this, editServiceTypeEvent.key, editServiceTypeEvent.value);
        } else if (event instanceof SelectLocationEvent) {
            SelectLocationEvent baseItemEvent = (SelectLocationEvent) event;
            // The exact coordinates (0.0, 0.0) count as no location. The sender or receiver
            // reducer for a missing location is applied and no request starts. This return also
            // skips the state save at the end of the method.
            if (baseItemEvent.latitude == 0.0 && baseItemEvent.longitude == 0.0) {
                buildState(baseItemEvent.isSender
                        ? InsertOrderReducers.SENDER_LOCATION_MISSING
                        : InsertOrderReducers.RECEIVER_LOCATION_MISSING);
                return;
            }
            launch(new SelectLocationCoroutine(event, this, null));
        } else if (Objects.equals(event, OpenHelpEvent.INSTANCE)) {
            X9.c_2.Q(this);
        } else if (Objects.equals(event, FillProfileEvent.INSTANCE)) {
            G.m0_2 nameField = ((InsertOrderState) uiState.getValue()).contactForm.name;
            ProfileResponse nameResponse = ((InsertOrderState) uiState.getValue()).profileResponse;
            Profile nameProfile;
            String name;
            // Each contact field falls back to `""` when the profile response, the profile or that
            // single field is null. A profile without a mobile number therefore still fills the
            // name.
            if (nameResponse == null || (nameProfile = nameResponse.profile) == null || (name = nameProfile.name) == null) {
                name = "";
            }
            nameField.setValue(name);

            G.m0_2 mobileField = ((InsertOrderState) uiState.getValue()).contactForm.mobile;
            ProfileResponse mobileResponse = ((InsertOrderState) uiState.getValue()).profileResponse;
            Profile mobileProfile;
            String mobile;
            if (mobileResponse == null || (mobileProfile = mobileResponse.profile) == null
                    || (mobile = mobileProfile.mobile) == null) {
                mobile = "";
            }
            mobileField.setValue(mobile);

            G.m0_2 emailField = ((InsertOrderState) uiState.getValue()).contactForm.email;
            ProfileResponse emailResponse = ((InsertOrderState) uiState.getValue()).profileResponse;
            String email = "";
            if (emailResponse != null) {
                Profile emailProfile = emailResponse.profile;
                if (emailProfile != null && emailProfile.email != null) {
                    email = emailProfile.email;
                }
            }
            emailField.setValue(email);

            // The state action with code 5 runs after all three contact fields are filled.
            buildState(new ViewModelAction(this, 5));
        } else if (Objects.equals(event, OpenRulesEvent.INSTANCE)) {
            X9.t_2.L(this);
        } else if (Objects.equals(event, LoadPackagingsEvent.INSTANCE)) {
            launch(new LoadPackagingsCoroutine(this, null));
        } else if (Objects.equals(event, RefreshFactorEvent.INSTANCE)) {
            launch(new RefreshFactorCoroutine(this, null));
        } else if (event instanceof LoadOrderCodeEvent) {
            launch(new LoadOrderCodeCoroutine(event, this, null));
        } else if (event instanceof ShowSenderEvent) {
            launch(new ShowSenderCoroutine(this, null));
        } else if (event instanceof ShowFactorEvent) {
            launch(new ShowFactorCoroutine(this, null));
        } else if (event instanceof RunActionEvent) {
            ((RunActionEvent) event).action.run(new EventAction(this, event, 2));
        } else if (event instanceof OrderNumberChangedEvent) {
            buildState(new EventFieldReducer(event, 0));
        } else if (event instanceof ReceiverAddressSelectedEvent) {
            // Every address field is turned into a state holder by `K2.a_2.N` with the same
            // policy, and null fields become `""`.
            u1_2 policy = u1_2.a;
            AddressItem address = ((ReceiverAddressSelectedEvent) event).address;
            String name = address.name;
            G.t0_2 nameState = K2.a_2.N(name == null ? "" : name, policy);
            String mobile = address.mobile;
            G.t0_2 mobileState = K2.a_2.N(mobile == null ? "" : mobile, policy);
            String phone = address.phone;
            G.t0_2 phoneState = K2.a_2.N(phone == null ? "" : phone, policy);
            String addressText = address.address;
            G.t0_2 addressState = K2.a_2.N(addressText == null ? "" : addressText, policy);
            String postalCode = address.postalCode;
            G.t0_2 postalCodeState = K2.a_2.N(postalCode == null ? "" : postalCode, policy);
            String plaque = address.plaque;
            G.t0_2 plaqueState = K2.a_2.N(plaque == null ? "" : plaque, policy);
            String unit = address.unit;
            G.t0_2 unitState = K2.a_2.N(unit != null ? unit : "", policy);
            // The legal receiver flag and the receiver options are carried over from the current
            // state instead of being taken from the address.
            boolean isLegalReceiver = ((InsertOrderState) uiState.getValue()).isLegalReceiver;
            ReceiverOptions receiverOptions = ((InsertOrderState) uiState.getValue()).receiverOptions;
            ReceiverForm receiverForm = new ReceiverForm(isLegalReceiver, nameState, mobileState, phoneState,
                    addressState, postalCodeState, plaqueState, unitState, receiverOptions);
            City receiverCity = ((InsertOrderState) uiState.getValue()).receiverCity;
            // The chosen receiver city is copied with the address coordinates. Without a selected
            // city the reducer gets a null city.
            City city = receiverCity != null
                    ? City.withLocation(receiverCity, address.latitude, address.longitude) : null;
            // Receiver and sender address selections share the `P4.c_2` reducer and are told apart
            // by codes 16 and 17.
            buildState(new P4.c_2(receiverForm, 16, city));
        } else if (event instanceof SenderAddressSelectedEvent) {
            u1_2 policy = u1_2.a;
            SenderAddressSelectedEvent senderAddressEvent = (SenderAddressSelectedEvent) event;
            AddressItem address = senderAddressEvent.address;
            String name = address.name;
            G.t0_2 nameState = K2.a_2.N(name == null ? "" : name, policy);
            String mobile = address.mobile;
            G.t0_2 mobileState = K2.a_2.N(mobile == null ? "" : mobile, policy);
            String phone = address.phone;
            G.t0_2 phoneState = K2.a_2.N(phone == null ? "" : phone, policy);
            String addressText = address.address;
            G.t0_2 addressState = K2.a_2.N(addressText == null ? "" : addressText, policy);
            String postalCode = address.postalCode;
            G.t0_2 postalCodeState = K2.a_2.N(postalCode == null ? "" : postalCode, policy);
            String plaque = address.plaque;
            G.t0_2 plaqueState = K2.a_2.N(plaque == null ? "" : plaque, policy);
            String unit = address.unit;
            G.t0_2 unitState = K2.a_2.N(unit != null ? unit : "", policy);
            SenderForm senderForm = new SenderForm(nameState, mobileState, phoneState, addressState,
                    postalCodeState, plaqueState, unitState);
            City senderCity = ((InsertOrderState) uiState.getValue()).senderCity;
            // Same rule as for the receiver: coordinates come from the address, and the city stays
            // null when no sender city is chosen.
            City city = senderCity != null
                    ? City.withLocation(senderCity, senderAddressEvent.getAddress().latitude,
                            senderAddressEvent.getAddress().longitude)
                    : null;
            buildState(new P4.c_2(senderForm, 17, city));
        } else if (event instanceof InsuranceValueChangedEvent) {
            buildState(new EventFieldReducer(event, 1));
        } else if (event instanceof ShowEffectEvent) {
            setEffect(new EventEffectBuilder(0, event));
        } else if (event instanceof LoadSenderAddressesEvent) {
            launch(new LoadSenderAddressesCoroutine(event, this, null));
        } else if (event instanceof LoadReceiverAddressesEvent) {
            launch(new LoadReceiverAddressesCoroutine(event, this, null));
        } else if (event instanceof InformationDateChangedEvent) {
            buildState(new EventFieldReducer(event, 2));
        } else if (event instanceof ApplyDiscountCodeEvent) {
            ApplyDiscountCodeEvent senderServicePackNumberEvent = (ApplyDiscountCodeEvent) event;
            // An empty code never reaches the coroutine. The error effect is sent through
            // `f0_2.V`, and returning skips the state save at the end of the method.
            if (senderServicePackNumberEvent.code.length() == 0) {
                ErrorMessageEffect errorModel = new ErrorMessageEffect("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                f0_2.V(X9.d_2.Q(this), null, 0, new SendEffectCoroutine(this, errorModel, null), 3);
                return;
            }
            launch(new ApplyDiscountCodeCoroutine(event, this, null));
        } else if (event instanceof ApplyPresetEvent) {
            ApplyPresetEvent presetEvent = (ApplyPresetEvent) event;
            // Only the first package of the preset is applied. A preset with no packages makes
            // `get(0)` throw.
            PackageItem preset = (PackageItem) presetEvent.getPreset().packages.get(0);
            ((PackageForm) ((InsertOrderState) getUiState().getValue()).getOrderForm().getPackageForm().getValue()).count.setValue(preset.count);
            ((PackageForm) ((InsertOrderState) getUiState().getValue()).getOrderForm().getPackageForm().getValue()).weight.setValue(preset.weight);
            String electronic = MainActivityHolder.getMainActivity().getString(2131820816);
            // The preset's service type text is compared with string resource 2131820816. A match
            // gives type 0 and anything else gives 1. For example, a null service type gives 1.
            int serviceType = !Objects.equals(preset.serviceType, electronic) ? 1 : 0;
            // `resetForm` is false so that the count and weight just copied from the preset are
            // kept.
            processEvent(new SelectServiceTypeEvent(serviceType, false));
            String payType = preset.payType;
            // Pay type `"1"` picks string resource 2131820815, and any other value picks
            // 2131820814. `SelectPayTypeEvent` then turns that title back into `"1"` or `"3"`.
            String st = Objects.equals(payType, "1")
                    ? MainActivityHolder.getMainActivity().getString(2131820815)
                    : MainActivityHolder.getMainActivity().getString(2131820814);
            Objects.requireNonNull(st);
            processEvent(new SelectPayTypeEvent(st));
            // The packaging is written after `SelectPayTypeEvent`, because that handler clears it.
            G.m0_2 packagingField = ((PackageForm) ((InsertOrderState) getUiState().getValue()).getOrderForm().getPackageForm().getValue()).packaging;
            String packagingName = preset.packagingName;
            packagingField.setValue(packagingName != null ? packagingName : "");
            // The packaging is resolved only for pay type `"1"`. With no packagings loaded the
            // step is skipped, but a loaded list with no packaging of that name throws
            // `NoSuchElementException`.
            if (Objects.equals(payType, "1")) {
                PackagingResponse salesInfoModel = ((InsertOrderState) getUiState().getValue()).packagings;
                List items;
                Packaging selectedSalePackage;
                if (salesInfoModel != null && (items = salesInfoModel.items) != null) {
                    Iterator iterator = ((Iterable) items).iterator();
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedSalePackage = (Packaging) iterator.next();
                    } while (!Objects.equals(selectedSalePackage.name, packagingName));
                } else {
                    selectedSalePackage = null;
                }
                if (selectedSalePackage != null) {
                    buildState(new ir.dorravo.attribution.i_2(17, selectedSalePackage));
                }
            }
        } else if (event instanceof ServiceSelectedEvent) {
            buildState(new EventFieldReducer(event, 3));
        } else if (Objects.equals(event, ShowFactorAgainEvent.INSTANCE)) {
            launch(new ShowFactorAgainCoroutine(this, null));
        } else if (Objects.equals(event, ShowReceiverEvent.INSTANCE)) {
            launch(new ShowReceiverCoroutine(this, null));
        } else if (event instanceof SelectInsuranceEvent) {
            buildState(new EventAction(event, this, 3));
            ((InsertOrderState) getUiState().getValue()).getOptions().setInsured(((SelectInsuranceEvent) event).count == 1);
        } else if (event instanceof SelectPaymentMethodEvent) {
            SelectPaymentMethodEvent paymentMethodEvent = (SelectPaymentMethodEvent) event;
            ((InsertOrderState) getUiState().getValue()).getOptions().setPaymentMethod(paymentMethodEvent.method);
            buildState(new EventFieldReducer(event, 4));
        } else if (Objects.equals(event, OpenServiceSheetEvent.INSTANCE)) {
            buildState(InsertOrderReducers.OPEN_SERVICE_SHEET);
        } else if (Objects.equals(event, CloseServiceSheetEvent.INSTANCE)) {
            buildState(InsertOrderReducers.CLOSE_SERVICE_SHEET);
        } else if (event instanceof SelectSenderCityEvent) {
            G.m0_2 senderCityId = ((InsertOrderState) getUiState().getValue()).getOrderForm().senderCityId;
            SelectableItem selectedCity = ((SelectSenderCityEvent) event).city;
            // The city id is stored as text first, and the lookup below compares city ids with
            // that stored value. For example, id 7 is stored and looked up as `"7"`.
            senderCityId.setValue(String.valueOf(selectedCity.id));
            CityList cityModel = ((InsertOrderState) getUiState().getValue()).senderCities;
            List items;
            City city;
            // With no city list the reducer gets null. With a list that lacks the id,
            // `NoSuchElementException` is thrown before the reducer or the analytics event.
            if (cityModel != null && (items = cityModel.items) != null) {
                Iterator iterator = ((Iterable) items).iterator();
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    city = (City) iterator.next();
                } while (!Objects.equals(city.id,
                        ((InsertOrderState) getUiState().getValue()).getOrderForm().senderCityId.getValue()));
            } else {
                city = null;
            }
            buildState(new CityReducer(event, city, 0));

            // An analytics event `"ServiceDisplayed"` is sent with the chosen sender city title
            // under the key `"Sendercity"`.
            HashMap map = new HashMap<>();
            map.put("Sendercity", selectedCity.title);
            g_2.f0("ServiceDisplayed", map);
        } else if (event instanceof SelectReceiverCityEvent) {
            G.m0_2 receiverCityId = ((InsertOrderState) getUiState().getValue()).getOrderForm().receiverCityId;
            SelectableItem selectedCity = ((SelectReceiverCityEvent) event).city;
            receiverCityId.setValue(String.valueOf(selectedCity.id));
            CityList cityModel = ((InsertOrderState) getUiState().getValue()).receiverCities;
            List items;
            City city;
            // Same rules as the sender city: null without a list, an exception when a loaded list
            // lacks the id.
            if (cityModel != null && (items = cityModel.items) != null) {
                Iterator iterator = ((Iterable) items).iterator();
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    city = (City) iterator.next();
                } while (!Objects.equals(city.id,
                        ((InsertOrderState) getUiState().getValue()).getOrderForm().receiverCityId.getValue()));
            } else {
                city = null;
            }
            buildState(new CityReducer(event, city, 1));

            HashMap map = new HashMap<>();
            // The receiver city title is reported under the key `"Recivercity"`, spelled as
            // written.
            map.put("Recivercity", selectedCity.title);
            g_2.f0("ServiceDisplayed", map);
        } else if (Objects.equals(event, OpenCitySheetEvent.INSTANCE)) {
            buildState(InsertOrderReducers.OPEN_CITY_SHEET);
        } else if (Objects.equals(event, CloseCitySheetEvent.INSTANCE)) {
            buildState(InsertOrderReducers.CLOSE_CITY_SHEET);
        } else if (Objects.equals(event, OpenTermsEvent.INSTANCE)) {
            X9.t_2.N(this);
        } else if (Objects.equals(event, OpenMapEvent.INSTANCE)) {
            f_2.H(this);
        } else if (Objects.equals(event, SavePackagesEvent.INSTANCE)) {
            // The previous order's package list is emptied and then refilled with the current
            // form's packages. If the previous order or its list is null, nothing is copied.
            PreviousOrder orderModel = ((InsertOrderState) getUiState().getValue()).previousOrder;
            if (orderModel != null) {
                List gift = orderModel.packages;
                if (gift != null) {
                    gift.clear();
                }
            }

            for (PackageItem pack : (List<PackageItem>) ((InsertOrderState) getUiState().getValue()).getOrderForm().packages) {
                PreviousOrder orderModel2 = ((InsertOrderState) getUiState().getValue()).previousOrder;
                if (orderModel2 != null) {
                    List gift = orderModel2.packages;
                    if (gift != null) {
                        gift.add(pack);
                    }
                }
            }
            // The state action with code 6 runs after the copy and before navigating back.
            buildState(new ViewModelAction(this, 6));
            processEvent(NavigateBackEvent.INSTANCE);
        } else if (Objects.equals(event, StartNewOrderEvent.INSTANCE)) {
            // The back stack is cleared and the form reset before the start data is requested.
            // Only after that is the current route forced to `StartRoute`.
            getMyNavigation().clear();
            processEvent(ResetOrderEvent.INSTANCE);
            processEvent(LoadStartEvent.INSTANCE);
            getMyNavigation().currentRoute.setValue(StartRoute.INSTANCE);
        } else if (Objects.equals(event, LoadInsuranceEvent.INSTANCE)) {
            launch(new LoadInsuranceCoroutine(this, null));
        } else if (Objects.equals(event, OpenInfoDialogEvent.INSTANCE)) {
            buildState(InsertOrderReducers.OPEN_INFO_DIALOG);
        } else if (Objects.equals(event, ClearDiscountCodeEvent.INSTANCE)) {
            ((InsertOrderState) getUiState().getValue()).discountForm.code.setValue("");
            buildState(new ViewModelAction(this, 7));
        } else if (event instanceof CloseInfoDialogEvent) {
            buildState(InsertOrderReducers.CLOSE_INFO_DIALOG);
        } else if (event instanceof HandleResultEvent) {
            HandleResultEvent result = (HandleResultEvent) event;
            // The result handler receives a `ViewModelAction` with code 8 as its callback.
            result.getHandler().handle(new ViewModelAction(this, 8));
        } else if (event instanceof SenderOptionChangedEvent) {
            buildState(new EventFieldReducer(event, 5));
        } else if (event instanceof ReceiverOptionChangedEvent) {
            buildState(new EventFieldReducer(event, 6));
        } else if (event instanceof PostalCodeEvent) {
            PostalCodeEvent postalCodeEvent = (PostalCodeEvent) event;
            // The postal code from the event is passed on together with this view model.
            ia.e_2.r(this, postalCodeEvent.getPostalCode());
        } else if (event instanceof PickAddressEvent) {
            PickAddressEvent result = (PickAddressEvent) event;
            // The address type and value from the event are passed on together with this view
            // model.
            f_2.G(this, result.getType(), result.getValue());
        } else if (Objects.equals(event, ContinueStartEvent.INSTANCE)) {
            launch(new ContinueStartCoroutine(this, null));
        }

        // Keep the latest state so the screen can be restored later
        f0_2.e = (InsertOrderState) getUiState().getValue();
        Navigator nav = getMyNavigation();
        InsertOrderState savedState = f0_2.e;
        if (savedState != null) {
            savedState.navigator = nav;
        }
    }

    /**
     * Prepares the state for a route and reports an analytics event for it. It runs before the
     * navigator actually moves. Routes not listed here do nothing.
     */
    public final void navigateToRoute(Route route) {
        if (Objects.equals(route, StartRoute.INSTANCE)) {
            return;
        } else if (Objects.equals(route, FactorRoute.INSTANCE)) {
            YandexMetrica.reportEvent("Show Factore Order Page");
            processEvent(ShowFactorEvent.INSTANCE);
        } else if (Objects.equals(route, ReceiverRoute.INSTANCE)) {
            // The `ENTER_RECEIVER` reducer runs before the receiver data is requested.
            buildState(InsertOrderReducers.ENTER_RECEIVER);
            processEvent(ShowReceiverEvent.INSTANCE);
            YandexMetrica.reportEvent("Show Receiver Insert Order");
        } else if (Objects.equals(route, SenderRoute.INSTANCE)) {
            boolean isPackageM = !((InsertOrderState) uiState.getValue()).isDocument;
            // Uses code 5 where the constructor uses 3 for the same route, with the same negated
            // `isDocument` flag.
            buildState(new a_2(isPackageM, 5));
            processEvent(ShowSenderEvent.INSTANCE);
            YandexMetrica.reportEvent("Show Sender Insert Order");
        } else if (Objects.equals(route, ServiceRoute.INSTANCE)) {
            YandexMetrica.reportEvent("Show Service Insert Order");
            processEvent(ShowServiceEvent.INSTANCE);
        } else if (Objects.equals(route, SuccessRoute.INSTANCE)) {
            // The success route only reports analytics and loads nothing.
            YandexMetrica.reportEvent("Show Success Insert Order");
        } else if (Objects.equals(route, FactorAgainRoute.INSTANCE)) {
            YandexMetrica.reportEvent("Show Factore Order Again Page");
            processEvent(ShowFactorAgainEvent.INSTANCE);
        } else if (Objects.equals(route, RepeatOrderRoute.INSTANCE)) {
            // The repeat-order state is entered and the start data requested before the form is
            // filled from the previous order.
            buildState(InsertOrderReducers.ENTER_REPEAT_ORDER);
            processEvent(LoadStartEvent.INSTANCE);
            // Fill the form from the previous order
            if ((Boolean) ((InsertOrderState) uiState.getValue()).isRepeatOrder.getValue()) {
                G.m0_2 receiverCityId = ((InsertOrderState) uiState.getValue()).orderForm.receiverCityId;
                PreviousOrder receiverOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
                // City ids are copied as they stand. A missing previous order leaves them null.
                receiverCityId.setValue(receiverOrder != null ? receiverOrder.receiverCityId : null);
                G.m0_2 senderCityId = ((InsertOrderState) uiState.getValue()).orderForm.senderCityId;
                PreviousOrder senderOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
                senderCityId.setValue(senderOrder != null ? senderOrder.senderCityId : null);

                // The previous order's packages are copied into a new `P.u_2`, which then replaces
                // the form's package list. Later edits to the form list do not reach the previous
                // order's list.
                P.u_2 Q = new P.u_2();
                PreviousOrder previousOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
                if (previousOrder != null) {
                    List a0_3 = previousOrder.packages;
                    if (a0_3 != null) {
                        for (PackageItem item : (List<PackageItem>) a0_3) {
                            Q.add(item);
                        }
                    }
                }

                OrderFormState orderForm = ((InsertOrderState) uiState.getValue()).orderForm;
                orderForm.packages = Q;

                for (PackageItem item : (List<PackageItem>) ((InsertOrderState) uiState.getValue()).orderForm.packages) {
                    PackagingResponse packagings = ((InsertOrderState) uiState.getValue()).packagings;
                    List items;
                    Packaging sale;
                    // Each package's packaging is matched by name against the loaded packagings.
                    // The first match wins, and with no list or no match the lookup yields null.
                    if (packagings != null && (items = packagings.items) != null) {
                        sale = null;
                        for (Object candidate : items) {
                            if (Objects.equals(item.packagingName, ((Packaging) candidate).name)) {
                                sale = (Packaging) candidate;
                                break;
                            }
                        }
                    } else {
                        sale = null;
                    }
                    SelectableItem packageModel;
                    if (sale != null) {
                        // The matched packaging's string id must be numeric, or `Long.parseLong`
                        // throws `NumberFormatException`.
                        long parseLong = Long.parseLong(sale.id);
                        packageModel = new SelectableItem(sale.title, parseLong);
                    } else {
                        // A package with no matching packaging gets the fixed title with id 0,
                        // which `SelectPackagingEvent` treats as no packaging.
                        packageModel = new SelectableItem("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0646\u062f\u0627\u0631\u062f",
                                0L);
                    }
                    ((InsertOrderState) uiState.getValue()).selectedPackagings.add(packageModel);
                }

                f9.t_2 quantity = new f9.t_2();
                f9.u_2 weight = new f9.u_2();

                // Counts and weights are summed over all packages. For example, counts `"2"` and
                // `"3"` with weights `"500"` and `"1200"` give quantity 5 and weight 1700. A
                // non-numeric value throws `NumberFormatException`.
                for (PackageItem item : (List<PackageItem>) ((InsertOrderState) uiState.getValue()).orderForm.packages) {
                    quantity.a += Integer.parseInt(item.count);
                    weight.a += Long.parseLong(item.weight);
                }

                InsertOrderState senderCityState = (InsertOrderState) uiState.getValue();
                // The sender city is searched for in the sender city list, matched by the
                // previous order's sender city id; when nothing matches it is null.
                CityList senderCityList = ((InsertOrderState) uiState.getValue()).senderCities;
                List senderCandidates;
                City senderCity;
                if (senderCityList != null && (senderCandidates = senderCityList.items) != null) {
                    senderCity = null;
                    for (Object candidate : senderCandidates) {
                        String candidateId = ((City) candidate).id;
                        PreviousOrder order = ((InsertOrderState) uiState.getValue()).previousOrder;
                        if (Objects.equals(candidateId, order != null ? order.senderCityId : null)) {
                            senderCity = (City) candidate;
                            break;
                        }
                    }
                } else {
                    senderCity = null;
                }
                senderCityState.senderCity = senderCity;

                // Unlike the city selection events, a city missing from the list here gives null
                // instead of throwing.
                InsertOrderState receiverCityState = (InsertOrderState) uiState.getValue();
                CityList receiverCityList = ((InsertOrderState) uiState.getValue()).receiverCities;
                City receiverCity = null;
                if (receiverCityList != null) {
                    List receiverCandidates = receiverCityList.items;
                    if (receiverCandidates != null) {
                        for (Object candidate : receiverCandidates) {
                            String candidateId = ((City) candidate).id;
                            PreviousOrder order = ((InsertOrderState) uiState.getValue()).previousOrder;
                            if (Objects.equals(candidateId, order != null ? order.receiverCityId : null)) {
                                receiverCity = (City) candidate;
                                break;
                            }
                        }
                    }
                }
                receiverCityState.receiverCity = receiverCity;

                // The `W7.i_2` step receives the summed quantity and weight holders.
                buildState(new W7.i_2(this, quantity, weight, 2));
            }
        } else if (Objects.equals(route, LocationRoute.INSTANCE)) {
            // The receiver data is requested before the event is handed to `eventChannel`.
            processEvent(ShowReceiverEvent.INSTANCE);
            MainActivity context2 = MainActivityHolder.getMainActivity();
            ViewModelAction dismiss = new ViewModelAction(this, 9);
            // Passes the main activity and a `k7.u_2` wrapping `ViewModelAction` code 9 to
            // `eventChannel.d`.
            eventChannel.d(context2, new k7.u_2(2, dismiss));
        } else if (Objects.equals(route, EditSenderRoute.INSTANCE)) {
            // The sender form is rebuilt from the previous order's sender fields, with `""` for
            // any field that is missing, the same way as for a missing previous order.
            PreviousOrder nameOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderName;
            if (nameOrder == null || (senderName = nameOrder.senderName) == null) {
                senderName = "";
            }
            u1_2 policy = u1_2.a;
            G.t0_2 nameState = K2.a_2.N(senderName, policy);
            PreviousOrder mobileOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderMobile;
            if (mobileOrder == null || (senderMobile = mobileOrder.senderMobile) == null) {
                senderMobile = "";
            }
            G.t0_2 mobileState = K2.a_2.N(senderMobile, policy);
            PreviousOrder phoneOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderPhone;
            if (phoneOrder == null || (senderPhone = phoneOrder.senderPhone) == null) {
                senderPhone = "";
            }
            G.t0_2 phoneState = K2.a_2.N(senderPhone, policy);
            PreviousOrder addressOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderAddress;
            if (addressOrder == null || (senderAddress = addressOrder.senderAddress) == null) {
                senderAddress = "";
            }
            G.t0_2 addressState = K2.a_2.N(senderAddress, policy);
            PreviousOrder postalOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderPostalCode;
            if (postalOrder == null || (senderPostalCode = postalOrder.senderPostalCode) == null) {
                senderPostalCode = "";
            }
            G.t0_2 postalCodeState = K2.a_2.N(senderPostalCode, policy);
            PreviousOrder plaqueOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderPlaque;
            if (plaqueOrder == null || (senderPlaque = plaqueOrder.senderPlaque) == null) {
                senderPlaque = "";
            }
            G.t0_2 plaqueState = K2.a_2.N(senderPlaque, policy);
            PreviousOrder unitOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String senderUnit;
            if (unitOrder == null || (senderUnit = unitOrder.senderUnit) == null) {
                senderUnit = "";
            }
            G.t0_2 unitState = K2.a_2.N(senderUnit, policy);
            SenderForm senderForm = new SenderForm(nameState, mobileState, phoneState, addressState,
                    postalCodeState, plaqueState, unitState);
            PreviousOrder latitudeOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            // Latitude and longitude are kept as strings and stay null when absent, not `""` like
            // the other fields.
            String latitude = latitudeOrder != null ? latitudeOrder.senderLatitude : null;
            PreviousOrder longitudeOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String longitude = null;
            if (longitudeOrder != null) {
                longitude = longitudeOrder.senderLongitude;
            }
            PreviousOrder cityOrder = ((InsertOrderState) uiState.getValue()).previousOrder;
            String cityName;
            if (cityOrder == null || (cityName = cityOrder.senderCityName) == null) {
                cityName = "";
            }
            // The city carries only the previous order's city name and coordinates. All other city
            // fields are `""`.
            City city = new City(cityName, "", "", latitude, longitude, "", "", "", "");
            boolean isPackageM = !((InsertOrderState) uiState.getValue()).isDocument;
            // The `B_2` step receives the rebuilt sender form, the city and the negated
            // `isDocument` flag before the sender data is requested.
            buildState(new B_2(this, senderForm, city, isPackageM));
            processEvent(ShowSenderEvent.INSTANCE);
        }
    }
}
