package messenger;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator<CloudMessage> {
  @Override // android.os.Parcelable.Creator
  public final CloudMessage createFromParcel(Parcel parcel) {
    // Reads fields until the end of this object's data. Unknown fields are skipped, so only field
    // 1 sets the intent.
    int y = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < y) {
      int r = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(r) != 1) {
        SafeParcelReader.skipUnknownField(parcel, r);
      } else {
        intent = (Intent) SafeParcelReader.createParcelable(parcel, r, Intent.CREATOR);
      }
    }
    // Checks that reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, y);
    return new CloudMessage(intent);
  }

  @Override // android.os.Parcelable.Creator
  public final CloudMessage[] newArray(int i) {
    return new CloudMessage[i];
  }
}
