/*
 * Abstract Binder base for the receiving side of the service, exposing a default transaction code
 * of zero.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteService, IInterface {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public RemoteServiceStub() {
    }
}
