/*
 * Parcelable pair of a name and a Bundle. writeToParcel writes the name as field 1 and the extras
 * as field 2 inside an object header, and CREATOR rebuilds the object.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class NamedBundle extends ParcelableBase {
    public static final Parcelable.Creator<NamedBundle> CREATOR = new NamedBundleCreator();
    public final String name;
    public final Bundle extras;

    public NamedBundle(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, ParcelReader.OBJECT_HEADER);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeBundle(parcel, 2, this.extras, false);
        // finishHeader must come last so that the header covers both fields written after
        // beginHeader.
        ParcelWriter.finishHeader(parcel, start);
    }
}
