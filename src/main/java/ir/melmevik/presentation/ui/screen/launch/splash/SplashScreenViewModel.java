/*
 * Drives the splash screen by sending each SplashEvent either to a UI effect or to a background
 * task that is launched with this view model. The constructor routes InitEvent through the same
 * dispatcher, so the initial load starts as soon as the view model exists. It also logs two
 * analytics events. A ChoiceEvent is turned into InitEvent or FollowUpEvent and goes through the
 * dispatcher again.
 */
package ir.melmevik.presentation.ui.screen.launch.splash;

import analytics.Analytics;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import com.yandex.metrica.YandexMetrica;

import mainflow.AppUtils;

import services.GeneralService;

import splashflow.ChoiceEvent;
import splashflow.FollowUpEvent;
import splashflow.FollowUpTask;
import splashflow.InitEvent;
import splashflow.InitTask;
import splashflow.ShowEffectEvent;
import splashflow.SplashEffect;
import splashflow.SplashEvent;
import splashflow.SplashState;

public final class SplashScreenViewModel extends BaseViewModel {
    public final GeneralService service;

    public SplashScreenViewModel(GeneralService service) {
        this.service = service;
        // The service is assigned before this call, so it is already set when the launched
        // InitTask receives this view model.
        InitEvent initEvent = InitEvent.INSTANCE;
        onSplashEvent(initEvent);
        Analytics.logEvent("MainPageDisplayed", null);
        YandexMetrica.reportEvent("Show Splash Apllication");
    }

    @Override
    public final void handleEvent(ViewModelEvent event) {
        // Only SplashEvent subtypes are expected; any other event type fails this cast.
        SplashEvent event1 = (SplashEvent) event;
        onSplashEvent(event1);
    }

    @Override
    public final ViewModelState createState() {
        // The initial state has only its third flag true and every other field null or false.
        return new SplashState(null, null, true, null, null, false);
    }

    public final void onSplashEvent(SplashEvent event) {
        // ShowEffectEvent only emits DEFAULT and changes no state; an event that matches no branch
        // does nothing.
        if (AppUtils.areEqual(event, ShowEffectEvent.INSTANCE)) {
            this.sendEffect(SplashEffect.DEFAULT);
            return;
        } else if (AppUtils.areEqual(event, InitEvent.INSTANCE)) {
            InitTask effect = new InitTask(this, null);
            this.launch(effect);
        } else if (AppUtils.areEqual(event, FollowUpEvent.INSTANCE)) {
            FollowUpTask effect = new FollowUpTask(this, null);
            this.launch(effect);
        } else if (event instanceof ChoiceEvent) {
            // The first choice restarts the initial load, the second runs the follow-up
            switch (((ChoiceEvent) event).choice.ordinal()) {
                case 0:
                    onSplashEvent(InitEvent.INSTANCE);
                    break;
                case 1:
                    onSplashEvent(FollowUpEvent.INSTANCE);
                    break;
                default:
                    break;
            }
            return;
        }
    }
}
