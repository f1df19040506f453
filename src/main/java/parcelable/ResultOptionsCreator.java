/*
 * Rebuilds ResultOptions from a safe-parcel by reading id-tagged fields until the object's end: 1
 * is enabled, 2 the label, 3 the state and 4 the mode. Other ids are skipped, so extra fields do
 * not break parsing.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultOptionsCreator implements Parcelable.Creator<ResultOptions> {

    @Override
    public final ResultOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        String label = null;
        // state and mode are passed on as read, without any ResultState or ResultMode mapping;
        // when absent, both are 0.
        int state = 0;
        int mode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    state = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    mode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the fields did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultOptions(enabled, label, state, mode);
    }

    @Override
    public final ResultOptions[] newArray(int size) {
        return new ResultOptions[size];
    }
}
