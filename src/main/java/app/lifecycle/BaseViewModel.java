package app.lifecycle;

import androidx.lifecycle.X_2;

/**
 * Base class that seals d() with an empty implementation.
 */
public abstract class BaseViewModel extends X_2 {

    /**
     * Final, so subclasses cannot override d(); calling it does nothing.
     */
    @Override
    public final void d() {
    }

}
