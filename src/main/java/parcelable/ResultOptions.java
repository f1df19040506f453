/*
 * Safe-parcelable holder of an enabled flag, a label and two int codes, written under field ids 1
 * to 4 and read back through ResultOptionsCreator.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultOptions extends AbstractSafeParcelable {

    private final boolean enabled;
    private final String label;
    private final int stateCode;
    private final int modeCode;

    public static final Parcelable.Creator<ResultOptions> CREATOR = new ResultOptionsCreator();

    ResultOptions(boolean enabled, String label, int result, int mode) {
        this.enabled = enabled;
        this.label = label;
        // Each code is stored as the fromValue result minus one, so the stored int differs from
        // the argument passed in.
        this.stateCode = ResultState.fromValue(result) - 1;
        this.modeCode = ResultMode.fromValue(mode) - 1;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getMode() {
        return ResultMode.fromValue(this.modeCode);
    }

    /**
     * Applies fromValue to the stored, already shifted code rather than to the original argument.
     */
    public final int getState() {
        return ResultState.fromValue(this.stateCode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, isEnabled());
        SafeParcelWriter.writeString(parcel, 2, getLabel(), false);
        // Fields 3 and 4 receive the stored shifted codes, not the getter results.
        SafeParcelWriter.writeInt(parcel, 3, this.stateCode);
        SafeParcelWriter.writeInt(parcel, 4, this.modeCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
