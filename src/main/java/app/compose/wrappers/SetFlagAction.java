package app.compose.wrappers;

import Q.W_2;
import Q.b0_2;

import bb.B_2;

/**
 * Acción: escribe `key` en el estado entero y pone a `true` el estado
 * booleano.
 */
public final class SetFlagAction implements qb.a_2 {

    /** Estado entero que recibe `key`. */
    public final b0_2 state;
    public final int key;

    /** Estado booleano que se pone a `true`. */
    public final W_2 mutableState;

    /** Variante según el constructor usado; ambas hacen lo mismo. */
    public final int kind;

    /**
     * This constructor sets kind 1 and the other sets 0. The different argument order keeps the
     * two signatures apart, and both kinds run the same steps.
     */
    public SetFlagAction(int key, b0_2 state, W_2 mutableState) {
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
                state.k(key);
                Boolean value = Boolean.TRUE;
                mutableState.setValue(value);
                return B_2.a;
            }
            default -> {
                state.k(key);
                Boolean value = Boolean.TRUE;
                mutableState.setValue(value);
                return B_2.a;
            }
        }
    }

    public SetFlagAction(b0_2 state, int key, W_2 mutableState) {
        this.kind = 0;
        this.state = state;
        this.key = key;
        this.mutableState = mutableState;
    }
}
