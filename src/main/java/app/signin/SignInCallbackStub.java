/*
 * Receives sign-in callback calls over Binder under the ISignInCallbacks descriptor and unmarshals
 * each known transaction code's arguments. Codes 3, 4, 6, 7 and 9 only read their parcelables and
 * acknowledge, while code 8 also posts work through this object's c0_2 view. Unknown codes return
 * false, so the caller sees the call as unhandled.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.api.internal.g0_2;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.parcel.ParcelReader;

public abstract class SignInCallbackStub extends Binder implements SignInCallbacks, IInterface {

  public SignInCallbackStub() {
    // Registers this object as the local implementation for the descriptor, so an in-process
    // queryLocalInterface returns it directly.
    attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system transactions handled first by Binder itself; if
    // it declines, the switch falls to its default and returns false. Ordinary codes must first
    // carry the matching interface token.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    switch (code) {
      case 3:
        ConnectionResult result = (ConnectionResult) ParcelReader.readTypedObject(data, ConnectionResult.CREATOR);
        zaa zaaResult = (zaa) ParcelReader.readTypedObject(data, zaa.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        break;
      case 4:
        Status statusAck = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        break;
      case 6:
        Status statusDisconnect = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        break;
      case 7:
        Status status = (Status) ParcelReader.readTypedObject(data, Status.CREATOR);
        GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readTypedObject(data, GoogleSignInAccount.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        break;
      case 8:
        zak zakResult = (zak) ParcelReader.readTypedObject(data, zak.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        // Requires this object to also be a c0_2; otherwise the cast fails.
        c0_2 callbacks = (c0_2) this;
        g0_2 runnable = new g0_2(2, callbacks, zakResult);
        callbacks.d.post(runnable);
        break;
      case 9:
        zag zagResult = (zag) ParcelReader.readTypedObject(data, zag.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        break;
      default:
        return false;
    }
    // Each handled call writes a no-exception header so the caller reads a normal reply.
    reply.writeNoException();
    return true;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    return dispatchTransact(code, data, reply, flags);
  }
}
