/*
 * Rebuilds a NamedBundle from a parcel. It reads tagged fields until the end offset that
 * validateHeader returns, then checks that reading stopped exactly at that offset.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Reads what NamedBundle.writeToParcel writes: the name under field id 1, the extras under id 2.
 */
public final class NamedBundleCreator implements Parcelable.Creator<NamedBundle> {
    @Override
    public NamedBundle createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String name = null;
        // Both values start null, so a parcel that lacks field 1 or 2 yields a NamedBundle with
        // that part null.
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. For example, a
            // header whose low half is 2 selects the extras.
            switch ((char) header) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                    // still reads.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new NamedBundle(name, extras);
    }

    @Override
    public NamedBundle[] newArray(int size) {
        return new NamedBundle[size];
    }
}
