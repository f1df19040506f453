package messenger;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class CloudMessageCreator implements Parcelable.Creator<CloudMessage> {
  @Override // android.os.Parcelable.Creator
  public final CloudMessage createFromParcel(Parcel parcel) {
    // Reads fields until the end of this object's data. Unknown fields are skipped, so only field
    // 1 sets the intent.
    int y = d6.b_2.y(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < y) {
      int r = d6.b_2.r(parcel);
      if (d6.b_2.l(r) != 1) {
        d6.b_2.x(parcel, r);
      } else {
        intent = (Intent) d6.b_2.e(parcel, r, Intent.CREATOR);
      }
    }
    // Checks that reading stopped exactly at the object's end.
    d6.b_2.k(parcel, y);
    return new CloudMessage(intent);
  }

  @Override // android.os.Parcelable.Creator
  public final CloudMessage[] newArray(int i) {
    return new CloudMessage[i];
  }
}
