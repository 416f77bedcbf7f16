/*
 * Marker interface for a Binder service; declares nothing beyond IInterface.
 */
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
