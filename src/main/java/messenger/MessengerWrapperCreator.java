/*
 * Parcel creator for MessengerWrapper that reads back the single strong binder written by
 * writeToParcel and wraps it in a new Messenger.
 */
package messenger;

import android.os.Parcel;
import android.os.Parcelable;

final class MessengerWrapperCreator implements Parcelable.Creator<MessengerWrapper> {

  @Override
  public final MessengerWrapper createFromParcel(Parcel parcel) {
    return new MessengerWrapper(parcel.readStrongBinder());
  }

  @Override
  public final MessengerWrapper[] newArray(int size) {
    return new MessengerWrapper[size];
  }
}
