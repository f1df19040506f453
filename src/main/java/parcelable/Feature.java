/*
 * Names a feature with a version and compares, hashes, prints and parcels it by name plus one
 * effective version. The long-only constructor marks the int code as -1, the other carries both
 * numbers; getVersion() resolves them to one value, and equals, hashCode, toString and parcel
 * field 3 all use that value.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Feature extends AbstractSafeParcelable {

    private final String name;
    private final int versionCode;
    private final long versionLong;

    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();


    /**
     * Leaves versionCode at -1, so passing -1 here as well makes getVersion() return -1.
     */
    public Feature(String name, long version) {
        this.name = name;
        this.versionLong = version;
        this.versionCode = -1;
    }

    public Feature(String name, int versionCode, long version) {
        this.name = name;
        this.versionCode = versionCode;
        this.versionLong = version;
    }

    public String getName() {
        return this.name;
    }

    // -1 marks an unset long version; the int version is used instead
    public long getVersion() {
        long version = this.versionLong;
        return version == -1 ? (long) this.versionCode : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature feature = (Feature) obj;
        // Names match when equal or both null; versions are compared after resolution, so
        // Feature("a", 5, -1) and Feature("a", 5L) are equal because both report 5.
        return ((getName() != null && getName().equals(feature.getName())) || (getName() == null && feature.getName() == null))
                && getVersion() == feature.getVersion();
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(getName(), Long.valueOf(getVersion()));
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getName(), false);
        // Field 2 carries the raw int code, -1 for the long-only constructor, while field 3
        // carries the resolved version.
        SafeParcelWriter.writeInt(parcel, 2, this.versionCode);
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
