/*
 * Static helpers that each do one small job on their arguments: building a BillingResult, handling
 * an exception by strategy code, logging through zzeg.zzc, summing int lengths and offsets,
 * appending to a caller's StringBuilder, naming JSON token codes, reading a Parcel, and filling or
 * copying maps. They share no state and need no call order.
 */
package com.bumptech.glide.load;

import android.os.Parcel;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzdzg;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzidj;
import com.google.firebase.encoders.proto.AtProtobuf.ProtobufImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DecodeFormat$EnumUnboxingLocalUtility {
    public static final int DEFAULT = 3;

    public static BillingResult m_3(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    /**
     * Calling getClass makes a null obj throw NullPointerException; otherwise a new
     * ClassCastException is returned, not thrown, so the caller must throw it.
     */
    public static ClassCastException m(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * Strategy 2 logs the exception at error level when the tag allows it, strategy 3 rethrows it
     * wrapped in a RuntimeException, and any other value drops it silently, so strategy 1 returns
     * without a trace.
     */
    public static void _dispatch_handle(int strategy, Exception exc) {
        if (strategy != 2) {
            if (strategy != 3) {
                return;
            }
            throw new RuntimeException(exc);
        } else if (Log.isLoggable("PriorityExecutor", 6)) {
            Log.e("PriorityExecutor", "Request threw uncaught throwable", exc);
        }
    }

    public static void m(String suffix, String prefix, String tag) {
        zzeg.zzc(tag, prefix.concat(String.valueOf(suffix)));
    }

    public static void m(String prefix, int capacity, int value, String tag) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        zzeg.zzc(tag, sb.toString());
    }

    public static HashMap m(Class cls, ProtobufImpl impl) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, impl);
        return hashMap;
    }

    public static int m(int n1, int n2, int n3, int n4) {
        return (n1 + n2) - n3 + n4;
    }

    /**
     * Integer division truncates before the offset and floor are applied: value 10, numerator 3,
     * denominator 4, offset 1 and min 5 give 30/4 = 7, plus 1 is 8, and max(8, 5) is 8.
     */
    public static int m$1(int value, int numerator, int denominator, int offset, int min) {
        return Math.max(((value * numerator) / denominator) + offset, min);
    }

    public static int m(int n1, int n2, int n3, int n4, int n5) {
        return n1 + n2 + n3 + n4 + n5;
    }

    /**
     * Doubles the truncated quotient and then adds addend, so 7, 2, 1 gives 3 + 3 + 1 = 7; a
     * divisor of 0 throws ArithmeticException.
     */
    public static int m(int dividend, int divisor, int addend) {
        int quotient = dividend / divisor;
        return quotient + quotient + addend;
    }

    /**
     * Codes 1 to 10 map to token names; any other code yields the four-letter string "null", not a
     * null reference.
     */
    public static String stringValueOf$2(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static int m$1(int value, int addend1, int addend2) {
        return zzidj.zzF(value) + addend1 + addend2;
    }

    /**
     * String.valueOf turns a null s into "null", so null counts as length 4; the overload below
     * throws NullPointerException on null instead.
     */
    public static int m(int addend, String s) {
        return String.valueOf(s).length() + addend;
    }

    public static int m(int n1, int n2, String s) {
        return s.length() + (n1 + n2);
    }

    public static String m(int capacity, String first, String second, String third) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static void m(DefaultClock clock, zzdzg logger, String message) {
        clock.getClass();
        logger.zzf(message, System.currentTimeMillis());
    }

    /**
     * Counts the decimal characters of number, including any minus sign, so -42 with base 5 gives
     * 3 + 5 = 8.
     */
    public static int m(int number, int base) {
        return String.valueOf(number).length() + base;
    }

    /**
     * The logged message is the builder's whole content, including whatever it held before text
     * and value were appended.
     */
    public static void m_4(StringBuilder sb, String text, int value, String tag) {
        sb.append(text);
        sb.append(value);
        zzeg.zzc(tag, sb.toString());
    }

    public static void m_5(StringBuilder sb, String first, int second, String third, int fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void m(StringBuilder sb, String first, long value, String last) {
        sb.append(first);
        sb.append(value);
        sb.append(last);
    }

    public static String m(StringBuilder builder, String first, int second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String m(StringBuilder builder, String first, int second, String third, int fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The parcel is recycled after its strong binder is read, so the caller must not read from or
     * reuse it afterwards.
     */
    public static IObjectWrapper m(Parcel parcel) {
        IObjectWrapper wrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Copies the map before wrapping it, so later changes to the argument do not show through the
     * returned read-only view.
     */
    public static Map m(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Argument order matters: value is stored under key1 and value1 under key2, and if both keys
     * are equal the second put replaces the first.
     */
    public static void m(int value, HashMap map, String key1, int value1, String key2) {
        map.put(key1, value);
        map.put(key2, value1);
    }
}
