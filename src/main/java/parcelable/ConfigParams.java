/*
 * Safe-parcelable bundle of a name, four flags and a Context, written with SafeParcelWriter field
 * ids 1 to 6 and rebuilt by ConfigParamsCreator, which reads the same ids, so both sides must keep
 * the same id for each field. The Context travels as a binder: writeToParcel wraps it with
 * ObjectWrapper and the constructor unwraps the binder back into a Context.
 */
package parcelable;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConfigParams extends AbstractSafeParcelable {

    private final Context context;
    private final String name;
    private final boolean visible;
    private final boolean enabled;
    private final boolean debug;
    private final boolean premium;

    public static final Parcelable.Creator<ConfigParams> CREATOR = new ConfigParamsCreator();

    /**
     * Argument order is name, enabled, visible, binder, debug, premium, which matches the
     * creator's call rather than the order the fields are declared or written in.
     */
    ConfigParams(String name, boolean enabled, boolean visible, IBinder binder, boolean debug, boolean premium) {
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
        this.debug = debug;
        this.premium = premium;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 3, this.visible);
        SafeParcelWriter.writeIBinder(parcel, 4, (IBinder) ObjectWrapper.wrap(this.context), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.debug);
        SafeParcelWriter.writeBoolean(parcel, 6, this.premium);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
