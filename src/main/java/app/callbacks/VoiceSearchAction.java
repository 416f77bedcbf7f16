/*
 * Event handler bound to one ComposeHost state, with type choosing the action. Most types flip the
 * stored Boolean, set it to true or false, or clear it to an empty string, and type 0 hands it to
 * UiHelpers.updateState with false. Type 1 starts speech recognition for the current map. It also
 * registers an observer on the main activity's resultData that feeds a StateUpdater for the same
 * state.
 */
package app.callbacks;

import handlers.ResultHandler;

import results.DestinationViewModel;

import compose.ComposeHost;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;

import functions.Producer;

import gestures.GestureHandler;

import host.HostActivity;

import injection.AppGraph;

import ir.bravifen.melmevik.AppDelegate;

import maps.MapRegistry;

import results.ResultLauncher;

import app.callbacks2.CallbackLambda;

import app.common.AppHelpers;

import app.ui.UiHelpers;

import app.ui.map.MapController;

import app.webview.ObserverAdapter;

public final class VoiceSearchAction implements Producer {
    public final int type;
    public final ComposeHost state;

    public VoiceSearchAction(ComposeHost composeHost, int i) {
        this.type = i;
        this.state = composeHost;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                UiHelpers.updateState(this.state, false);
                return Unit.INSTANCE;
            case 1:
                // Nothing happens when no map controller is current, so no speech request or
                // observer is set up.
                MapController mapController = MapRegistry.current;
                if (mapController != null) {
                    StateUpdater listener = new StateUpdater(this.state, 0);
                    GestureHandler gestureHandler = (GestureHandler) mapController.gestureHandler;
                    // Throws NullPointerException here if the controller has no gesture handler,
                    // before any intent is built.
                    gestureHandler.getClass();
                    AppGraph appGraph = AppDelegate.graph;
                    HostActivity startActivity = AppHelpers.getMainActivity();
                    // Registers a fresh result launcher on the main activity each time type 1
                    // runs.
                    ResultLauncher startActivityForResult = startActivity.registerForResult(new DestinationViewModel(2), new ResultHandler(15, startActivity));
                    // Standard Android speech-recognition intent that asks for, prefers and
                    // returns only the "fa" language.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE", "fa");
                    intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "fa");
                    intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "fa");
                    try {
                        MapController controller = MapRegistry.current;
                        if (controller != null) {
                            // The usage event is reported before launching, so it is logged even
                            // if the launch then fails.
                            controller.reportEvent("Use Voice Search Location");
                        }
                        startActivityForResult.launch(intent);
                    } catch (ActivityNotFoundException unused) {
                        MapController controller = MapRegistry.current;
                        if (controller != null) {
                            controller.reportEvent("Voice Search Not Actived");
                        }
                        AppGraph graph = AppDelegate.graph;
                        Toast.makeText(AppHelpers.getMainActivity(),
                                "\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0627\u0632 \u0642\u0627\u0628\u0644\u06cc\u062a \u0635\u0648\u062a\u06cc \u06af\u0648\u06af\u0644 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc \u06a9\u0646\u062f",
                                1).show();
                    }
                    // Runs after both the launched and the failed path, so the observer is
                    // registered even when no recognizer exists.
                    AppHelpers.getMainActivity().resultData.d(AppHelpers.getMainActivity(), new ObserverAdapter(new CallbackLambda(12, listener)));
                }
                return Unit.INSTANCE;
            case 2:
                ComposeHost composeHost = this.state;
                // Types 2 and 6, and any type above 7, toggle the Boolean; a non-Boolean value
                // throws ClassCastException and null throws NullPointerException.
                composeHost.setValue(Boolean.valueOf(!((Boolean) composeHost.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 4:
                // Type 4 stores an empty string, so the state behind this type holds text and not
                // a Boolean.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 6:
                ComposeHost composeHost2 = this.state;
                composeHost2.setValue(Boolean.valueOf(!((Boolean) composeHost2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                ComposeHost composeHost3 = this.state;
                composeHost3.setValue(Boolean.valueOf(!((Boolean) composeHost3.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
