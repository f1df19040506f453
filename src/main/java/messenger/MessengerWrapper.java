/*
 * A Parcelable holder for a Messenger built from a binder, so it can be passed across processes
 * and compared by the binder it wraps.
 */
package messenger;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class MessengerWrapper implements Parcelable {
  public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerWrapperCreator();
  Messenger messenger;
  public MessengerWrapper(IBinder binder) {
    this.messenger = new Messenger(binder);
  }
  public final IBinder getBinder() {
    return messenger.getBinder();
  }
  public final void send(Message message) throws RemoteException {
    messenger.send(message);
  }
  @Override
  public final int describeContents() {
    return 0;
  }
  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    try {
      // Two wrappers are equal when they wrap equal binders. An argument that is not a
      // MessengerWrapper hits the ClassCastException and returns false.
      return getBinder().equals(((MessengerWrapper) o).getBinder());
    } catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * Hashes the binder so the hash stays consistent with equals.
   */
  @Override
  public final int hashCode() {
    return getBinder().hashCode();
  }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Only the binder is written, and MessengerWrapperCreator reads it back to rebuild the
    // Messenger.
    parcel.writeStrongBinder(messenger.getBinder());
  }
}
