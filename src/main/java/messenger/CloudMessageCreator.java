/*
 * Rebuilds a CloudMessage from a SafeParcel by scanning field headers between the object start and
 * its recorded end.
 */
package messenger;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator<CloudMessage> {
  @Override // android.os.Parcelable.Creator
  public final CloudMessage createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Unknown field ids are skipped, so a parcel with extra fields still reads. If id 1 never
      // appears, the message gets a null intent.
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
      }
    }
    // Throws when the read position does not land exactly on the declared end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CloudMessage(intent);
  }

  @Override // android.os.Parcelable.Creator
  public final CloudMessage[] newArray(int size) {
    return new CloudMessage[size];
  }
}
