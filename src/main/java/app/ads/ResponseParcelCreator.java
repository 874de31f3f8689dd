package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ResponseParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String tag2String = null;
        ResponseParcel[] children = null;
        int tag3Int = 0;
        int tag4Int = 0;
        boolean tag5Flag = false;
        int tag6Int = 0;
        int tag7Int = 0;
        boolean tag9Flag = false;
        boolean tag10Flag = false;
        boolean tag11Flag = false;
        boolean tag12Flag = false;
        boolean tag13Flag = false;
        boolean tag14Flag = false;
        boolean tag15Flag = false;
        boolean tag16Flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id.
            switch ((char) header) {
                case '\u0002':
                    tag2String = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0003':
                    tag3Int = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0004':
                    tag4Int = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0005':
                    tag5Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u0006':
                    tag6Int = ParcelReader.readInt(parcel, header);
                    continue;
                case '\u0007':
                    tag7Int = ParcelReader.readInt(parcel, header);
                    continue;
                case '\b':
                    children = ParcelReader.readTypedArray(parcel, header, ResponseParcel.CREATOR);
                    continue;
                case '\t':
                    tag9Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\n':
                    tag10Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u000b':
                    tag11Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\f':
                    tag12Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\r':
                    tag13Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u000e':
                    tag14Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u000f':
                    tag15Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u0010':
                    tag16Flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ResponseParcel(tag2String, tag3Int, tag4Int, tag5Flag, tag6Int, tag7Int, children, tag9Flag,
                tag10Flag, tag11Flag, tag12Flag, tag13Flag, tag14Flag, tag15Flag, tag16Flag);
    }
}
