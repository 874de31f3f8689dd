/*
 * Immutable parcelable value holding a name, four ints, nine booleans and an array of nested
 * values of the same type, sent through a Parcel in a field-numbered layout. writeToParcel writes
 * each field under its own id, from 2 to 16, inside one object header, and CREATOR builds an
 * instance back from a parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelableBase;
import serialization.ParcelWriter;

/**
 * A SafeParcel with fields 2 to 16, read by ResponseParcelCreator; field 8 holds child parcels.
 */
public final class ResponseParcel extends ParcelableBase {
    /**
     * Android looks up this public static CREATOR field to rebuild instances of a Parcelable
     * class.
     */
    public static final Parcelable.Creator<ResponseParcel> CREATOR = new ResponseParcelCreator();
    public final String name;
    public final int value3;
    public final int value4;
    public final boolean flag5;
    public final int value6;
    public final int value7;
    /**
     * Nested instances of this same type, written under field id 8, so a value can hold a tree of
     * them.
     */
    public final ResponseParcel[] children;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;
    public final boolean flag15;
    public final boolean flag16;

    /**
     * Stores every argument as given; the children array is kept by reference, not copied.
     */
    public ResponseParcel(String name, int value3, int value4, boolean flag5, int value6, int value7,
            ResponseParcel[] children, boolean flag9, boolean flag10, boolean flag11, boolean flag12,
            boolean flag13, boolean flag14, boolean flag15, boolean flag16) {
        this.name = name;
        this.value3 = value3;
        this.value4 = value4;
        this.flag5 = flag5;
        this.value6 = value6;
        this.value7 = value7;
        this.children = children;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader takes at the end, so every field write
        // must stay between these two calls.
        int start = ParcelWriter.beginHeader(parcel, ParcelReader.OBJECT_HEADER);
        // These ids must match what ResponseParcelCreator reads; they follow the field order from
        // 2 upward, and no field uses id 1.
        ParcelWriter.writeString(parcel, 2, name, false);
        ParcelWriter.writeInt(parcel, 3, value3);
        ParcelWriter.writeInt(parcel, 4, value4);
        ParcelWriter.writeBoolean(parcel, 5, flag5);
        ParcelWriter.writeInt(parcel, 6, value6);
        ParcelWriter.writeInt(parcel, 7, value7);
        ParcelWriter.writeTypedArray(parcel, 8, children, flags, false);
        ParcelWriter.writeBoolean(parcel, 9, flag9);
        ParcelWriter.writeBoolean(parcel, 10, flag10);
        ParcelWriter.writeBoolean(parcel, 11, flag11);
        ParcelWriter.writeBoolean(parcel, 12, flag12);
        ParcelWriter.writeBoolean(parcel, 13, flag13);
        ParcelWriter.writeBoolean(parcel, 14, flag14);
        ParcelWriter.writeBoolean(parcel, 15, flag15);
        ParcelWriter.writeBoolean(parcel, 16, flag16);
        // Closes the header, using the position that beginHeader returned.
        ParcelWriter.finishHeader(parcel, start);
    }
}
