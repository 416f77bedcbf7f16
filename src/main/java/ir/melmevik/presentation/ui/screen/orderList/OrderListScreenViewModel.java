/*
 * Holds the order-list screen logic in one dispatcher, processEvent. It turns each OrderListEvent
 * into a state update, a UI effect, navigation or a background task, and it calls itself to chain
 * one event into another. State is read from stateFlow snapshots and changed through updateState
 * with EventReducer, ViewModelReducer or a fixed StateResets value. The constructor reads
 * stateFlow, so the initial state from createState must already be in place, including its
 * Navigator and fresh FilterFields. RetryEvent replays a request from values kept in state, and
 * both tab selection and paging go to one of four tab events.
 */
package ir.melmevik.presentation.ui.screen.orderList;

import app.MainActivityHolder;

import base.BaseViewModel;
import base.EffectTask;
import base.ViewModelEvent;
import base.ViewModelState;

import details.DetailRequest;

import filters.FilterFields;

import globals.SharedValues;

import java.util.List;

import launching.CoroutineLauncher;

import mainflow.AppUtils;

import models.ItemModel;
import models.OrderModel;
import models.RequestData;

import navigation.Navigator;

import orderlistflow.BranchesEvent;
import orderlistflow.ClearFiltersEvent;
import orderlistflow.DetailEvent;
import orderlistflow.DetailTask;
import orderlistflow.EventEffect;
import orderlistflow.EventReducer;
import orderlistflow.FetchEvent;
import orderlistflow.FetchTask;
import orderlistflow.FieldChangeEvent;
import orderlistflow.FirstTabEvent;
import orderlistflow.FirstTabTask;
import orderlistflow.FourthTabEvent;
import orderlistflow.FourthTabTask;
import orderlistflow.IdentifierEvent;
import orderlistflow.IdentifierTask;
import orderlistflow.ItemModelEvent;
import orderlistflow.ItemModelTask;
import orderlistflow.LoadMoreEvent;
import orderlistflow.NavigateEvent;
import orderlistflow.NotifyEffect;
import orderlistflow.NotifyEvent;
import orderlistflow.OptionalIdentifierEvent;
import orderlistflow.OrderListEvent;
import orderlistflow.OrderListState;
import orderlistflow.PayloadEvent;
import orderlistflow.PayloadTask;
import orderlistflow.RefreshEvent;
import orderlistflow.RefreshTask;
import orderlistflow.ReloadEvent;
import orderlistflow.ReloadTask;
import orderlistflow.RequestEvent;
import orderlistflow.RequestTask;
import orderlistflow.ResetEvent;
import orderlistflow.RetryEvent;
import orderlistflow.SecondTabEvent;
import orderlistflow.SecondTabTask;
import orderlistflow.SelectAndReloadEvent;
import orderlistflow.SelectionChangeEvent;
import orderlistflow.ShowEffectEvent;
import orderlistflow.StateResets;
import orderlistflow.SyncEvent;
import orderlistflow.SyncTask;
import orderlistflow.TabSelectedEvent;
import orderlistflow.TextEvent;
import orderlistflow.TextTask;
import orderlistflow.ThirdTabEvent;
import orderlistflow.ThirdTabTask;
import orderlistflow.ToggleEvent;
import orderlistflow.UpdateAndShowEffectEvent;
import orderlistflow.ValueChangeEvent;
import orderlistflow.ViewModelAction;
import orderlistflow.ViewModelReducer;

import payloads.OrderPayload;

import routes.StartRoute;
import routes.TargetRoute;

import routing.Router;

import scopes.ScopeProvider;

import services.OrderService;

import tasks.Task;

public final class OrderListScreenViewModel extends BaseViewModel {

    public final OrderService service;
    /**
     * This is assigned in createState rather than in the constructor and is read through
     * getMyNavigation.
     */
    public Navigator myNavigation;

    public OrderListScreenViewModel(OrderService service) {
        this.service = service;
        // Starts the first-tab load with the filters of the initial state; the cast relies on
        // createState having produced an OrderListState.
        processEvent(new FirstTabEvent(((OrderListState) stateFlow.getValue()).filters));
    }

    @Override
    public final void handleEvent(ViewModelEvent event) {
        // Only OrderListEvent subtypes are expected; any other event type fails this cast.
        OrderListEvent event1 = (OrderListEvent) event;
        processEvent(event1);
    }

    @Override
    public final ViewModelState createState() {
        // The listener is attached before the navigator goes into the state, so the state never
        // holds a navigator without it.
        myNavigation = new Navigator(StartRoute.INSTANCE, 6);
        getMyNavigation().listener = new ViewModelAction(this, 2);
        // The state embeds the same Navigator instance that myNavigation holds, so both references
        // point to one object.
        return new OrderListState(null,
                false, null, null, true, false, null, null, null,
                false, false, false, null, false, false, null,
                null, null, null, null, false, false, null, null,
                null, 0, null, null, false, false, false, 1,
                new FilterFields(), null, null,
                false, null, getMyNavigation(), null
        );
    }

    /**
     * Returns the navigator, or reports it as uninitialized through AppUtils.throwUninitialized;
     * the null return is reached only if that call returns.
     */
    public final Navigator getMyNavigation() {
        Navigator navigator = this.myNavigation;
        if (navigator != null) {
            return navigator;
        } else {
            AppUtils.throwUninitialized("myNavigation");
            return null;
        }
    }

    public final void processEvent(OrderListEvent event) {
        OrderListEvent event2;
        if (AppUtils.areEqual(event, NotifyEvent.INSTANCE)) {
            NotifyEffect effect = NotifyEffect.INSTANCE;
            // This runs as an EffectTask in the scope ScopeProvider gives for this view model, not
            // through launch().
            CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, 0, new EffectTask(this, effect, null), 3);
        } else if (event instanceof RetryEvent) {
            // Sends again the event that belongs to the action being retried
            switch (((RetryEvent) event).action.ordinal()) {
                case 0:
                    OrderPayload payload;
                    payload = ((OrderListState) stateFlow.getValue()).payload;
                    // Each replay of stored data passes the value through AppUtils.checkNotNull
                    // before it builds the event.
                    AppUtils.checkNotNull(payload);
                    event2 = new PayloadEvent(payload);
                    processEvent(event2);
                    break;
                case 1:
                    DetailRequest detailRequest;
                    detailRequest = ((OrderListState) stateFlow.getValue()).detailRequest;
                    AppUtils.checkNotNull(detailRequest);
                    event2 = new DetailEvent(detailRequest);
                    processEvent(event2);
                    break;
                case 2:
                    // The tab retries (ordinals 2, 8, 12 and 13) send the tab event again with the
                    // current filters, not a stored copy, so filters edited since the failure are
                    // used.
                    FilterFields event1 = ((OrderListState) stateFlow.getValue()).filters;
                    event2 = new FirstTabEvent(event1);
                    processEvent(event2);
                    break;
                case 3:
                    ReloadEvent reloadEvent = ReloadEvent.INSTANCE;
                    processEvent(reloadEvent);
                    break;
                case 4:
                    RequestData requestData;
                    requestData = ((OrderListState) stateFlow.getValue()).requestData;
                    AppUtils.checkNotNull(requestData);
                    String primaryValue = requestData.primaryValue;
                    String secondaryValue = requestData.secondaryValue;
                    // The RequestEvent branch rebuilds RequestData from
                    // MainActivityHolder.sharedValue, so the third value passed here does not
                    // reach the new request.
                    String sharedValue = requestData.sharedValue;
                    event2 = new RequestEvent(primaryValue, secondaryValue, sharedValue);
                    processEvent(event2);
                    break;
                case 5:
                    String text;
                    text = ((OrderListState) stateFlow.getValue()).text;
                    AppUtils.checkNotNull(text);
                    event2 = new TextEvent(text);
                    processEvent(event2);
                    break;
                case 6:
                    RefreshEvent clearEvent = RefreshEvent.INSTANCE;
                    processEvent(clearEvent);
                    break;
                case 7:
                    ItemModel item;
                    item = ((OrderListState) stateFlow.getValue()).item;
                    AppUtils.checkNotNull(item);
                    event2 = new ItemModelEvent(item);
                    processEvent(event2);
                    break;
                case 8:
                    FilterFields event4 = ((OrderListState) stateFlow.getValue()).filters;
                    event2 = new SecondTabEvent(event4);
                    processEvent(event2);
                    break;
                case 9:
                    OrderModel selectedOrder = ((OrderListState) stateFlow.getValue()).selectedOrder;
                    // The identifier stays null when no order is selected, so that case reaches
                    // checkNotNull with null.
                    String identifier = null;
                    if (selectedOrder != null) {
                        identifier = selectedOrder.identifier;
                    }
                    AppUtils.checkNotNull(identifier);
                    event2 = new IdentifierEvent(identifier);
                    processEvent(event2);
                    break;
                case 10:
                    SyncEvent event3 = SyncEvent.INSTANCE;
                    processEvent(event3);
                    break;
                case 11:
                    FetchEvent fetchEvent = FetchEvent.INSTANCE;
                    processEvent(fetchEvent);
                    break;
                case 12:
                    FilterFields event6 = ((OrderListState) stateFlow.getValue()).filters;
                    event2 = new ThirdTabEvent(event6);
                    processEvent(event2);
                    break;
                case 13:
                    FilterFields event5 = ((OrderListState) stateFlow.getValue()).filters;
                    event2 = new FourthTabEvent(event5);
                    processEvent(event2);
                    break;
                // Ordinals above 13 are ignored.
                default:
                    break;
            }
        } else if (event instanceof FirstTabEvent) {
            // Tab events only launch their task, and each tab task is given the event itself.
            Task task = new FirstTabTask(this, event, null);
            launch(task);
        } else if (event instanceof DetailEvent) {
            // The reduction with the event is requested before DetailTask is launched. The payload
            // and item-model branches follow the same order.
            updateState(new EventReducer(event, 8));
            Task task = new DetailTask(this, event, null);
            launch(task);
        } else if (event instanceof FieldChangeEvent) {
            // Field, value and selection changes only reduce state and start no task.
            updateState(new EventReducer(event, 9));
        } else if (event instanceof ToggleEvent) {
            // Both actions are built every time, but only one runs: the one built with 0 when
            // enabled is true, the one built with 1 when it is false.
            ViewModelAction action =
                    new ViewModelAction(this, 0);
            if (((ToggleEvent) event).enabled) {
                action.invoke();
            }
            action = new ViewModelAction(this, 1);
            if (!((ToggleEvent) event).enabled) {
                action.invoke();
            }
        } else if (event instanceof ValueChangeEvent) {
            updateState(new EventReducer(event, 10));
        } else if (event instanceof ShowEffectEvent) {
            // This sends an effect built from the event with 1 and leaves state unchanged.
            // UpdateAndShowEffectEvent below uses 0 and reduces state first.
            EventEffect effect = new EventEffect(event, 1);
            sendEffect(effect);
        } else if (event instanceof PayloadEvent) {
            updateState(new EventReducer(event, 0));
            Task task = new PayloadTask(this, event, null);
            launch(task);
        } else if (AppUtils.areEqual(event, ReloadEvent.INSTANCE)) {
            Task task = new ReloadTask(this, null);
            launch(task);
        } else if (event instanceof SelectAndReloadEvent) {
            // A null selection only applies the NO_SELECTION reset. A non-null one is reduced into
            // state and then sends ReloadEvent, which launches ReloadTask.
            if (((SelectAndReloadEvent) event).selection == null) {
                updateState(StateResets.NO_SELECTION);
            } else {
                updateState(new EventReducer(event, 1));
                processEvent(ReloadEvent.INSTANCE);
            }
        } else if (event instanceof NavigateEvent) {
            // State is reduced before navigating to TargetRoute.
            updateState(new EventReducer(event, 2));
            this.getMyNavigation().navigate(TargetRoute.INSTANCE, null);
        } else if (event instanceof RequestEvent) {
            // Only the first two values come from the event; the third is always
            // MainActivityHolder.sharedValue. The same RequestData object goes to the state update
            // and to RequestTask.
            RequestData request = new RequestData(((RequestEvent) event).primaryValue, ((RequestEvent) event).secondaryValue,
                    MainActivityHolder.sharedValue);
            updateState(new ir.dorravo.attribution.i_2(21, request));
            Task task = new RequestTask(this, request, null);
            launch(task);
        } else if (event instanceof TextEvent) {
            Task task = new TextTask(this, event, null);
            launch(task);
        } else if (event instanceof SelectionChangeEvent) {
            updateState(new EventReducer(event, 3));
        } else if (AppUtils.areEqual(event, RefreshEvent.INSTANCE)) {
            Task task = new RefreshTask(this, null);
            launch(task);
        } else if (event instanceof ResetEvent) {
            ResetEvent resetEvent = (ResetEvent) event;
            updateState(StateResets.RESET);
        } else if (event instanceof ItemModelEvent) {
            updateState(new EventReducer(event, 5));
            Task task = new ItemModelTask(this, event, null);
            launch(task);
        } else if (event instanceof SecondTabEvent) {
            Task task = new SecondTabTask(this, event, null);
            launch(task);
        } else if (event instanceof TabSelectedEvent) {
            // The current lists are cleared in place, so any other holder of these list objects
            // also sees them empty. Absent lists are skipped.
            List items;
            items = ((OrderListState) stateFlow.getValue()).items;
            if (items != null) {
                items.clear();
            }
            List extraItems;
            extraItems = ((OrderListState) stateFlow.getValue()).extraItems;
            if (extraItems != null) {
                extraItems.clear();
            }
            updateState(new EventReducer(event, 6));
            // Tabs 0 to 3 map to the four tab events, each carrying the current filters. Any other
            // index returns after the lists were cleared and state was reduced, and nothing is
            // loaded.
            switch (((TabSelectedEvent) event).tab) {
                case 0:
                    event2 = new FirstTabEvent(((OrderListState) stateFlow.getValue()).filters);
                    break;
                case 1:
                    event2 = new SecondTabEvent(((OrderListState) stateFlow.getValue()).filters);
                    break;
                case 2:
                    event2 = new ThirdTabEvent(((OrderListState) stateFlow.getValue()).filters);
                    break;
                case 3:
                    event2 = new FourthTabEvent(((OrderListState) stateFlow.getValue()).filters);
                    break;
                default:
                    return;
            }
            processEvent(event2);
        } else if (event instanceof IdentifierEvent) {
            Task task = new IdentifierTask(this, event, null);
            launch(task);
        } else if (event instanceof OptionalIdentifierEvent) {
            String identifier = ((OptionalIdentifierEvent) event).identifier;
            // A non-null identifier is forwarded as an IdentifierEvent, which launches
            // IdentifierTask; a null one applies the NO_IDENTIFIER reset instead.
            if (identifier != null) {
                event2 = new IdentifierEvent(identifier);
                processEvent(event2);
            } else {
                updateState(StateResets.NO_IDENTIFIER);
            }
        } else if (AppUtils.areEqual(event, LoadMoreEvent.INSTANCE)) {
            // The next page is only requested when more is available and nothing is loading yet
            if (((OrderListState) stateFlow.getValue()).canLoadMore && !((OrderListState) stateFlow.getValue()).loadingMore) {
                // Example: with canLoadMore true, loadingMore false and selectedTab 2, the reducer
                // is applied and a ThirdTabEvent with the current filters launches ThirdTabTask.
                // If selectedTab is outside 0 to 3, the reducer has still been applied but no page
                // is requested.
                updateState(new ViewModelReducer(this, 1));
                switch (((OrderListState) stateFlow.getValue()).selectedTab) {
                    case 0:
                        event2 = new FirstTabEvent(((OrderListState) stateFlow.getValue()).filters);
                        break;
                    case 1:
                        event2 = new SecondTabEvent(((OrderListState) stateFlow.getValue()).filters);
                        break;
                    case 2:
                        event2 = new ThirdTabEvent(((OrderListState) stateFlow.getValue()).filters);
                        break;
                    case 3:
                        event2 = new FourthTabEvent(((OrderListState) stateFlow.getValue()).filters);
                        break;
                    default:
                        return;
                }
                processEvent(event2);
            }
        } else if (event instanceof BranchesEvent) {
            String value = ((BranchesEvent) event).value;
            // Both null and empty values apply NO_BRANCH_VALUE. Otherwise the value is stored in
            // SharedValues.branchValue before routing to the branches screen.
            if (value != null && value.length() != 0) {
                SharedValues.branchValue = value;
                Router.navigate("Branches_screen");
            } else {
                updateState(StateResets.NO_BRANCH_VALUE);
            }
        } else if (AppUtils.areEqual(event, SyncEvent.INSTANCE)) {
            Task task = new SyncTask(this, null);
            launch(task);
        } else if (AppUtils.areEqual(event, FetchEvent.INSTANCE)) {
            Task task = new FetchTask(this, null);
            launch(task);
        } else if (event instanceof FourthTabEvent) {
            Task task = new FourthTabTask(this, event, null);
            launch(task);
        } else if (event instanceof ThirdTabEvent) {
            Task task = new ThirdTabTask(this, event, null);
            launch(task);
        } else if (event instanceof UpdateAndShowEffectEvent) {
            // State is reduced with the event first, and then the effect is sent.
            updateState(new EventReducer(event, 7));
            EventEffect effect =
                    new EventEffect(event, 0);
            this.sendEffect(effect);
        } else if (AppUtils.areEqual(event, ClearFiltersEvent.INSTANCE)) {
            FilterFields filters = ((OrderListState) stateFlow.getValue()).filters;
            // All eight filter fields are set to the empty string in place, and no reload or state
            // update is started here.
            filters.first.setValue("");
            filters.second.setValue("");
            filters.third.setValue("");
            filters.fourth.setValue("");
            filters.fifth.setValue("");
            filters.sixth.setValue("");
            filters.seventh.setValue("");
            filters.eighth.setValue("");
        }
    }
}
