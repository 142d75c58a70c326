/*
 * Binder client proxy for the install referrer service: it writes a request bundle into a Parcel,
 * sends it as transaction 1 over the remote IBinder and turns the reply into a Bundle or null.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;

public final class InstallReferrerProxy implements MainThreadAction, IInterface {
  public final IBinder remote;

  public InstallReferrerProxy(IBinder remote) {
    this.remote = remote;
  }

  // Sends the bundle as transaction 1 and reads back an optional result bundle.
  public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
    Parcel data = Parcel.obtain();
    // The token has to match the descriptor the remote side checks, or the call is rejected.
    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    int flag = ParcelHelper.flag;
    // A 1 marks that a non-null bundle follows. bundle must not be null, since writeToParcel is
    // called on it.
    data.writeInt(1);
    bundle.writeToParcel(data, 0);
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(1, data, reply, 0);
      reply.readException();
    } catch (RemoteException | RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    // A zero int from the service means no bundle, so null is returned; the reply is recycled only
    // after it has been read.
    Bundle result = (0 != reply.readInt()) ? Bundle.CREATOR.createFromParcel(reply) : null;
    reply.recycle();
    return result;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

}
