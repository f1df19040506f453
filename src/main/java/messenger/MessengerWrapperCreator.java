package messenger;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

final class MessengerWrapperCreator implements Parcelable.Creator<MessengerWrapper> {

  @Override
  public final MessengerWrapper createFromParcel(Parcel parcel) {
    // The strong binder written by MessengerWrapper.writeToParcel is rebuilt into an equivalent
    // wrapper.
    IBinder readStrongBinder = parcel.readStrongBinder();
    return new MessengerWrapper(readStrongBinder);
  }

  @Override
  public final MessengerWrapper[] newArray(int i) {
    return new MessengerWrapper[i];
  }
}
