/*
 * Static helpers for device facts and for tagged Parcel writing. Each write method emits a header
 * whose low 16 bits hold the field id and whose high 16 bits hold the size or 0xffff, then the
 * payload. A null value writes nothing, so the field is simply absent.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;

import java.util.Locale;

/**
 * The user's country for analytics, whether the app runs as an instant app, and the writer side of
 * the tagged parcel layout that SafeParcelReader reads.
 */
public final class CountryCodeResolver {
    private CountryCodeResolver() {
    }

    /** The SIM's or the network's country, else the locale's; upper case. */
    public static String getCountryCode(Context context) {
        // Tries the SIM, then the network, then the first locale, moving on whenever a source
        // gives null or empty; a SIM value "de" becomes "DE", and Locale.ROOT upper-cases the same
        // way in every locale.
        String country = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }

    public static boolean isInstantApp(Context context) {
        // isInstantApp exists from API 26 on; the version check comes first, so older devices
        // return false without calling it.
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }

    public static GetTopicsResponse convertResponseWithEncryptedTopics(android.adservices.topics.GetTopicsResponse response) {
        // Only the topics list is carried over into the androidx response.
        return new GetTopicsResponse(response.getTopics());
    }

    public static int beginObjectHeader(Parcel parcel, int tag) {
        // Writes the id with 0xffff in the high half, then a zero placeholder for the size, and
        // returns the position where the payload starts.
        parcel.writeInt(0xffff0000 | tag);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits just before start: with start 8 and end 20 it becomes 12, and
        // writing resumes at 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes below 0xffff fit inline, so id 2 with size 8 gives 0x00080002; larger sizes use
        // the marker plus a second int. The id must fit in 16 bits.
        parcel.writeInt(size >= 0xffff ? 0xffff0000 | id : (size << 16) | id);
        if (size >= 0xffff) {
            parcel.writeInt(size);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeTypedArray(values, flags);
        finishObjectHeader(parcel, start);
    }
}
