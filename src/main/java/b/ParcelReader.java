package b;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the tagged parcel layout the merged Play services creators use: an object header (tag
 * 20293 and length), then fields, each an int header holding the field id in its low 16 bits and
 * the field length in the high 16 bits (0xffff: the length follows as an int).
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : parcel.readInt();
    }

    public static void assertFieldSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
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

    private static int start(Parcel parcel, int header) {
        return readSize(parcel, header);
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

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return binder;
    }

    public static String createString(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        Bundle value = parcel.readBundle(ParcelReader.class.getClassLoader());
        parcel.setDataPosition(position + size);
        return value;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static ArrayList<Integer> createIntegerList(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        int count = parcel.readInt();
        ArrayList<Integer> value = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            value.add(parcel.readInt());
        }
        parcel.setDataPosition(position + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = start(parcel, header);
        if (size == 0) {
            return null;
        }
        int position = parcel.dataPosition();
        ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + size);
        return value;
    }
}
