/* Stand-in for Play services' SafeParcelReader (not on the class path), for the merged parcel creators. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the tagged parcel layout the merged Play services creators use: an object header (tag
 * 20293 and length), then fields, each an int header holding the field id in its low 16 bits and
 * the field length in the high 16 bits (0xffff: the length follows as an int).
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    public static void assertFieldSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            // Failures here throw IllegalStateException, where Play services throws its
            // SafeParcelReader.ParseException.
            throw new IllegalStateException("Expected size " + expected + " got " + size + " at " + parcel.dataPosition());
        }
    }

    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalStateException("Expected object header, got " + Integer.toHexString(header));
        }
        // Unlike Play services, the end isn't checked against the start or the parcel's data size.
        return start + size;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        assertFieldSize(parcel, readSize(parcel, header), 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        assertFieldSize(parcel, readSize(parcel, header), 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        assertFieldSize(parcel, readSize(parcel, header), 8);
        return parcel.readLong();
    }

    /** A field of [header]'s size read by [reader] from its start, or null when it is empty. */
    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        T value = reader.apply(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readStrongBinder);
    }

    public static String createString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return read(parcel, header, p -> p.readBundle(SafeParcelReader.class.getClassLoader()));
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createByteArray);
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createIntArray);
    }

    public static ArrayList<Integer> createIntegerList(Parcel parcel, int header) {
        return read(parcel, header, p -> {
            int count = p.readInt();
            ArrayList<Integer> value = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                value.add(p.readInt());
            }
            return value;
        });
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createStringArrayList);
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return read(parcel, header, p -> (Parcelable) creator.createFromParcel(p));
    }

    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return read(parcel, header, p -> p.createTypedArray(creator));
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        return read(parcel, header, p -> p.createTypedArrayList(creator));
    }
}
