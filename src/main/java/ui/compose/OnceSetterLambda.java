/*
 * Function2 over two Integers that acts only while isHandled is false. On that call it sets
 * isHandled to true, stores the second argument in newValue and the first in oldValue, then
 * launches a SuspendTask through the screen's view model. The three MutableState objects come from
 * the constructor and are shared with its caller, so setting isHandled back to false makes the
 * next call act again.
 */
package ui.compose;

import androidx.compose.runtime.MutableState;

import app.flow.MainScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tasks.SuspendTask;

public final class OnceSetterLambda implements Function2 {
    public final MainScreen store;
    public final MutableState isHandled;
    public final MutableState newValue;
    public final MutableState oldValue;

    public OnceSetterLambda(MainScreen mainScreen, MutableState isHandled, MutableState newValue,
            MutableState oldValue) {
        this.store = mainScreen;
        this.isHandled = isHandled;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        // getClass on each argument throws NullPointerException on null before any state changes.
        num.getClass();
        Integer num2 = (Integer) obj2;
        num2.getClass();
        MutableState handledState = this.isHandled;
        // Only the first call stores the values and starts the task
        if (!((Boolean) handledState.getValue()).booleanValue()) {
            handledState.setValue(Boolean.TRUE);
            // For example, invoke(3, 7) leaves oldValue at 3 and newValue at 7.
            this.newValue.setValue(num2);
            this.oldValue.setValue(num);
            MainScreen mainScreen = this.store;
            mainScreen.viewModel().launch(new SuspendTask(mainScreen, null, 19));
        }
        return Unit.INSTANCE;
    }
}
