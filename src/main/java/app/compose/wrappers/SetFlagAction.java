package app.compose.wrappers;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import bb.B_2;

/**
 * Acción: escribe `key` en el estado entero y pone a `true` el estado
 * booleano.
 */
public final class SetFlagAction implements kotlin.jvm.functions.Function0 {

    /** Estado entero que recibe `key`. */
    public final MutableIntState state;
    public final int key;

    /** Estado booleano que se pone a `true`. */
    public final MutableState mutableState;

    /** Variante según el constructor usado; ambas hacen lo mismo. */
    public final int kind;

    /**
     * This constructor sets kind 1 and the other sets 0. The different argument order keeps the
     * two signatures apart, and both kinds run the same steps.
     */
    public SetFlagAction(int key, MutableIntState state, MutableState mutableState) {
        this.kind = 1;
        this.key = key;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // The integer state is written before the boolean is set to true, in every kind.
                state.setIntValue(key);
                mutableState.setValue(Boolean.TRUE);
                return B_2.a;
            }
            default -> {
                state.setIntValue(key);
                mutableState.setValue(Boolean.TRUE);
                return B_2.a;
            }
        }
    }

    public SetFlagAction(MutableIntState state, int key, MutableState mutableState) {
        this.kind = 0;
        this.state = state;
        this.key = key;
        this.mutableState = mutableState;
    }
}
