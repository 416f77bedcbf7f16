/*
 * Client-side proxy that sends Parcel transactions to a remote IBinder and returns the reply once
 * any exception written by the remote side has been rethrown.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy
implements RemoteService,
IInterface {
	public final IBinder remote;
	
	
	public RemoteServiceProxy(IBinder remote) {
		this.remote = remote;
	}
	
	
	@Override
    public final IBinder asBinder() {
        return this.remote;
    }
	
	
	/**
	 * Always recycles data, so callers must not reuse it afterward; on success the returned reply
	 * belongs to the caller, who must recycle it.
	 */
	public final Parcel transactParcel(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
    }
}
