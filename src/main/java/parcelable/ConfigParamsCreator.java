/*
 * Rebuilds a ConfigParams from the safe-parcel layout written by ConfigParams.writeToParcel,
 * walking field headers until the end position recorded in the object header and dispatching on
 * each header's field id.
 */
package parcelable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParamsCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for any field absent from the parcel: a parcel carrying only ids 1
        // and 4 yields enabled, visible, debug and premium all false.
        String name = null;
        IBinder binder = null;
        boolean enabled = false;
        boolean visible = false;
        boolean debug = false;
        boolean premium = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    debug = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    premium = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 6 are skipped by their recorded length, so extra fields do
                    // not stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position is not exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConfigParams(name, enabled, visible, binder, debug, premium);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigParams[size];
    }
}
