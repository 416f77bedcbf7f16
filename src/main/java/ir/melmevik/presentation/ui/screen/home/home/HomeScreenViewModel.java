/*
 * View model for the home screen that owns a HomeNavigation and routes each HomeEvent to
 * navigation, a state update, analytics or a launched task. The constructor dispatches the
 * content, extras and state-refresh loads, applies the INITIAL update and posts a HomeCallback to
 * the main looper for 100 ms later. Page events such as TExpress or Tutorials first update state
 * and then navigate to the share route. Wheel results read discountBranch and retryMessage from
 * the current state to build a toast.
 */
package ir.melmevik.presentation.ui.screen.home.home;

import homeui.BackEvent;
import homeui.EventStateUpdate;
import homeui.HomeCallback;
import homeui.HomeEvent;
import homeui.HomeState;
import homeui.HomeStateUpdates;
import homeui.LoadContentEvent;
import homeui.LoadContentTask;
import homeui.LoadExtrasEvent;
import homeui.LoadExtrasTask;
import homeui.OpenAboutEvent;
import homeui.OpenBranchesEvent;
import homeui.OpenMapEvent;
import homeui.OpenShareEvent;
import homeui.OpenSupportEvent;
import homeui.OpenTabEvent;
import homeui.RefreshStateEvent;
import homeui.RefreshStateTask;
import homeui.ReloadEvent;
import homeui.ReloadTask;
import homeui.ShowForbiddenEvent;
import homeui.ShowJabarEvent;
import homeui.ShowMessageEffect;
import homeui.ShowOtherServicePageEvent;
import homeui.ShowServicePageEvent;
import homeui.ShowTExpressEvent;
import homeui.ShowTutorialsEvent;
import homeui.StateChangeEvent;
import homeui.SyncEvent;
import homeui.SyncTask;
import homeui.TrackSearchEvent;
import homeui.TrackSearchTask;
import homeui.UseWheelEvent;
import homeui.UseWheelTask;
import homeui.WheelResultEvent;

import state.MutableIntStateImpl;
import state.StructuralEqualityPolicy;

import coroutines.Coroutines;

import lifecycle.ViewModelScopes;

import snapshot.SnapshotStates;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.w_2;

import com.yandex.metrica.YandexMetrica;

import viewmodel.BaseViewModel;
import viewmodel.SendMessageBlock;
import viewmodel.ViewModelEvent;
import viewmodel.ViewModelState;

import ir.melmevik.presentation.ui.activity.main.MainActivity;

import navigation.HomeNavigation;

import routes.NavAboutRoute;
import routes.NavBranchRoute;
import routes.NavHomeRoute;
import routes.NavMapRoute;
import routes.NavShareRoute;
import routes.NavSupportRoute;
import routes.NavTabRoute;
import routes.NavTarget;

import kotlinjvm.Intrinsics;

import services.HomeService;

import appcore.MainActivityHolder;

import models.BranchDiscount;

import toast.ToastHelper;

public final class HomeScreenViewModel extends BaseViewModel {
    /**
     * Assigned only in initialState; getNavigation throws while this field is still null.
     */
    public HomeNavigation navigation;
    public final HomeService service;

    public HomeScreenViewModel(HomeService homeService) {
        Intrinsics.checkNotNullParameter(homeService, "service");
        super();
        this.service = homeService;
        // These three events are dispatched before the INITIAL update, so their tasks are launched
        // before that update is applied.
        handleEvent(LoadContentEvent.INSTANCE);
        handleEvent(LoadExtrasEvent.INSTANCE);
        handleEvent(RefreshStateEvent.INSTANCE);
        updateState(HomeStateUpdates.INITIAL);
        // The callback is posted rather than called directly, so it runs on the main thread 100 ms
        // after construction.
        final HomeCallback homeCallback = new HomeCallback(this, 0);
        new Handler(Looper.getMainLooper()).postDelayed(new w_2(7, homeCallback), 100L);
        YandexMetrica.reportEvent("Show Main Screen Page");
    }

    @Override // viewmodel.BaseViewModel
    public final void onEvent(ViewModelEvent viewModelEvent) {
        handleEvent((HomeEvent) viewModelEvent);
    }

    @Override // viewmodel.BaseViewModel
    public final ViewModelState initialState() {
        // The same HomeNavigation instance is passed as the first argument of HomeState, so
        // navigation calls and the state share one object. The listener is a second HomeCallback
        // built with mode 1.
        this.navigation = new HomeNavigation(NavHomeRoute.INSTANCE, 6);
        getNavigation().listener = new HomeCallback(this, 1);
        return new HomeState(getNavigation(), null, false, null, null, true, true, true, true, SnapshotStates.mutableStateOf("", StructuralEqualityPolicy.INSTANCE), null, null, new MutableIntStateImpl(0), null, null, null, null, null, false, false, null, null, null);
    }

    public final HomeNavigation getNavigation() {
        HomeNavigation homeNavigation = this.navigation;
        if (homeNavigation != null) {
            return homeNavigation;
        }
        // This call throws when navigation is unset, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("myNavigation");
        return null;
    }

    public final void handleEvent(HomeEvent homeEvent) {
        NavTarget navTarget;
        Intrinsics.checkNotNullParameter(homeEvent, "event");
        if (Intrinsics.areEqual(homeEvent, BackEvent.INSTANCE)) {
            getNavigation().goBack();
            return;
        }
        if (Intrinsics.areEqual(homeEvent, OpenShareEvent.INSTANCE)) {
            // Share navigation passes the current index from state, while every other route passes
            // null.
            getNavigation().navigateTo(NavShareRoute.INSTANCE, ((HomeState) this.uiState.getValue()).currentIndex);
            return;
        }
        // Map, branches, support and about only choose a target; the navigateTo call at the end
        // handles them and OpenTabEvent.
        if (Intrinsics.areEqual(homeEvent, OpenMapEvent.INSTANCE)) {
            navTarget = NavMapRoute.INSTANCE;
        } else if (Intrinsics.areEqual(homeEvent, OpenBranchesEvent.INSTANCE)) {
            navTarget = NavBranchRoute.INSTANCE;
        } else if (Intrinsics.areEqual(homeEvent, OpenSupportEvent.INSTANCE)) {
            navTarget = NavSupportRoute.INSTANCE;
        } else if (Intrinsics.areEqual(homeEvent, OpenAboutEvent.INSTANCE)) {
            navTarget = NavAboutRoute.INSTANCE;
        } else {
            // Each page event stores which page to show and then reuses OpenShareEvent, so the
            // share route opens with that page already in state. The update must come before the
            // navigation.
            if (Intrinsics.areEqual(homeEvent, ShowTExpressEvent.INSTANCE)) {
                updateState(HomeStateUpdates.TEXPRESS);
                handleEvent(OpenShareEvent.INSTANCE);
                YandexMetrica.reportEvent("Show TExpress");
                return;
            }
            if (Intrinsics.areEqual(homeEvent, ShowJabarEvent.INSTANCE)) {
                updateState(HomeStateUpdates.JABAR);
                handleEvent(OpenShareEvent.INSTANCE);
                YandexMetrica.reportEvent("Show Jabar");
                return;
            }
            if (Intrinsics.areEqual(homeEvent, ShowServicePageEvent.INSTANCE)) {
                updateState(HomeStateUpdates.SERVICE_PAGE);
                handleEvent(OpenShareEvent.INSTANCE);
                return;
            }
            if (Intrinsics.areEqual(homeEvent, ShowOtherServicePageEvent.INSTANCE)) {
                updateState(HomeStateUpdates.OTHER_SERVICE_PAGE);
                handleEvent(OpenShareEvent.INSTANCE);
                return;
            }
            if (Intrinsics.areEqual(homeEvent, ShowForbiddenEvent.INSTANCE)) {
                updateState(HomeStateUpdates.FORBIDDEN);
                handleEvent(OpenShareEvent.INSTANCE);
                YandexMetrica.reportEvent("Show forbidden Page");
                return;
            }
            if (Intrinsics.areEqual(homeEvent, ShowTutorialsEvent.INSTANCE)) {
                updateState(HomeStateUpdates.TUTORIALS);
                handleEvent(OpenShareEvent.INSTANCE);
                YandexMetrica.reportEvent("Show Tutorials Video Page");
                return;
            }
            if (Intrinsics.areEqual(homeEvent, LoadContentEvent.INSTANCE)) {
                launchInScope(new LoadContentTask(this, null));
                return;
            }
            // Load, reload, extras and sync each launch their own task and return without changing
            // state here.
            if (Intrinsics.areEqual(homeEvent, ReloadEvent.INSTANCE)) {
                launchInScope(new ReloadTask(this, null));
                return;
            }
            if (Intrinsics.areEqual(homeEvent, LoadExtrasEvent.INSTANCE)) {
                launchInScope(new LoadExtrasTask(this, null));
                return;
            }
            if (Intrinsics.areEqual(homeEvent, SyncEvent.INSTANCE)) {
                launchInScope(new SyncTask(this, null));
                return;
            }
            if (homeEvent instanceof TrackSearchEvent) {
                // An empty query never reaches TrackSearchTask; a fixed message effect is sent
                // instead.
                if (((TrackSearchEvent) homeEvent).query.length() == 0) {
                    ShowMessageEffect showMessageEffect = new ShowMessageEffect("\u0634\u0645\u0627\u0631\u0647 \u0631\u0647\u06af\u06cc\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    Coroutines.launch(ViewModelScopes.getViewModelScope(this), null, 0, new SendMessageBlock(this, showMessageEffect, null), 3);
                    return;
                }
                launchInScope(new TrackSearchTask(this, homeEvent, null));
                return;
            }
            if (homeEvent instanceof StateChangeEvent) {
                // StateChangeEvent and WheelResultEvent share EventStateUpdate and are told apart
                // by the index 0 or 1.
                updateState(new EventStateUpdate(homeEvent, 0));
                return;
            }
            if (Intrinsics.areEqual(homeEvent, OpenTabEvent.INSTANCE)) {
                navTarget = NavTabRoute.INSTANCE;
            } else if (homeEvent instanceof WheelResultEvent) {
                updateState(new EventStateUpdate(homeEvent, 1));
                // If the result is unseen, a win shows a toast and a loss does nothing; a seen
                // result only reports analytics. For example, seen=false, won=true with a
                // discountBranch in state shows a toast containing that branch's name.
                WheelResultEvent wheelResultEvent = (WheelResultEvent) homeEvent;
                if (!wheelResultEvent.seen) {
                    if (wheelResultEvent.won) {
                        MainActivity activity;
                        String message;
                        if (((HomeState) this.uiState.getValue()).discountBranch != null) {
                            MainActivityHolder.getActivity().getToaster();
                            activity = MainActivityHolder.getActivity();
                            BranchDiscount discountBranch = ((HomeState) this.uiState.getValue()).discountBranch;
                            Intrinsics.checkNotNull(discountBranch);
                            message = "\u0634\u0645\u0627 \u062a\u062e\u0641\u06cc\u0641 " + discountBranch.branchName
                                    + " \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u0647 \u0627\u06cc\u062f";
                        } else {
                            MainActivityHolder.getActivity().getToaster();
                            activity = MainActivityHolder.getActivity();
                            // Without a discount branch the toast shows retryMessage, or a fixed
                            // fallback string when retryMessage is null.
                            message = ((HomeState) this.uiState.getValue()).retryMessage;
                            if (message == null) {
                                message = "\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f";
                            }
                        }
                        ToastHelper.show(activity, message);
                    }
                    return;
                }
                YandexMetrica.reportEvent("See Wheel");
                return;
            } else if (Intrinsics.areEqual(homeEvent, UseWheelEvent.INSTANCE)) {
                // The analytics event is reported before UseWheelTask is launched, so it is
                // counted whatever the task later does.
                YandexMetrica.reportEvent("Use Wheel");
                launchInScope(new UseWheelTask(this, null));
                return;
            } else if (Intrinsics.areEqual(homeEvent, RefreshStateEvent.INSTANCE)) {
                launchInScope(new RefreshStateTask(this, null));
                return;
            } else {
                // Events that match no case are ignored; only the navigation cases reach
                // navigateTo below.
                return;
            }
        }
        getNavigation().navigateTo(navTarget, null);
    }
}
