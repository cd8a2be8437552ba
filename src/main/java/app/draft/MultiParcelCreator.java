/*
 * Reads tagged-field parcels into platform and library objects, and writes three of those types
 * back out. Each reading branch validates an object header to get an end position, then loops
 * reading one int header per field and dispatching on its id. Ids that never appear keep the
 * default set before the loop, and ids a branch doesn't know are skipped; the branch then checks
 * the final position and passes the collected values to the type's constructor. The static writers
 * bracket their fields between beginObjectHeader and finishObjectHeader, using the same ids that
 * the readers for classId 2, 10 and 15 expect. An instance holds no state but classId, so one
 * creator can decode any number of parcels of its type.
 */
package app.draft;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.ui.CountryCodeResolver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.zzr;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

/**
 * One creator serves 21 tagged layouts plus a fallback, chosen by classId. createFromParcel and
 * newArray must map each classId to the same type. Any id outside 0 to 20, including negatives,
 * goes to BaseWriteDraft in both.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both createFromParcel and newArray, so a given
     * instance always yields one element type and arrays of that same type.
     */
    public final int classId;

    /**
     * Writes the layout that classId 2 of createFromParcel reads back. The start value returned by
     * beginObjectHeader must reach finishObjectHeader after the last field. Ids run from 1 to 15,
     * but 9 is never written; the reader sends 9 to its skip branch, so both sides agree on that
     * gap.
     */
    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        int start = CountryCodeResolver.beginObjectHeader(parcel, 20293);
        // The second number is the byte width of the value that follows: 4 before each int or
        // boolean and 8 before each long. Strings, binders, arrays, bundles and parcelables go
        // through their own writers, which take only the id.
        CountryCodeResolver.writeHeader(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.zzc_2);
        CountryCodeResolver.writeHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.zzd);
        CountryCodeResolver.writeHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.zze);
        CountryCodeResolver.writeString(parcel, 4, getServiceRequest.zzf);
        CountryCodeResolver.writeIBinder(parcel, 5, getServiceRequest.zzg);
        // flags is passed on to the typed arrays and the parcelable at ids 6, 8, 10 and 11, so
        // nested objects are written with the same flags as this one.
        CountryCodeResolver.writeTypedArray(parcel, 6, getServiceRequest.zzh, flags);
        CountryCodeResolver.writeBundle(parcel, 7, getServiceRequest.zzi);
        CountryCodeResolver.writeParcelable(parcel, 8, getServiceRequest.zzj, flags);
        CountryCodeResolver.writeTypedArray(parcel, 10, getServiceRequest.zzk, flags);
        CountryCodeResolver.writeTypedArray(parcel, 11, getServiceRequest.zzl, flags);
        CountryCodeResolver.writeHeader(parcel, 12, 4);
        // A boolean goes out as int 1 or 0 under a 4-byte header. On the reading side, readBoolean
        // at id 12 turns it back into a boolean.
        parcel.writeInt(getServiceRequest.zzm ? 1 : 0);
        CountryCodeResolver.writeHeader(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.zzn);
        boolean field14 = getServiceRequest.zzo;
        CountryCodeResolver.writeHeader(parcel, 14, 4);
        parcel.writeInt(field14 ? 1 : 0);
        // Id 15 is the last field written. The reader dispatches each header by its id, so field
        // order doesn't matter to it, but every field must be written before finishObjectHeader.
        CountryCodeResolver.writeString(parcel, 15, getServiceRequest.zzp);
        // Takes the start value from this same call, so the object it closes covers every field
        // written since beginObjectHeader.
        CountryCodeResolver.finishObjectHeader(parcel, start);
    }

    /**
     * Writes ids 2 to 6 in the layout that classId 10 of createFromParcel reads into the same
     * type; neither side uses an id 1. Field 3 is a nested parcelable written with the caller's
     * flags, and the two longs at ids 5 and 6 each carry an 8-byte header.
     */
    public static void writeEvent(zzbh event, Parcel parcel, int flags) {
        int start = CountryCodeResolver.beginObjectHeader(parcel, 20293);
        CountryCodeResolver.writeString(parcel, 2, event.zza);
        CountryCodeResolver.writeParcelable(parcel, 3, event.zzb, flags);
        CountryCodeResolver.writeString(parcel, 4, event.zzc);
        CountryCodeResolver.writeHeader(parcel, 5, 8);
        parcel.writeLong(event.zzd);
        CountryCodeResolver.writeHeader(parcel, 6, 8);
        parcel.writeLong(event.zze);
        CountryCodeResolver.finishObjectHeader(parcel, start);
    }

    /**
     * Writes the layout read by classId 15 of createFromParcel, with ids in rising order 1, 2, 3,
     * 4, 6, 7, 8. It takes no flags because it writes no nested parcelable. No id 5 is written, so
     * the reader's boxed Float for id 5 keeps its null default for parcels from here.
     */
    public static void writeUserAttribute(zzpl userAttribute, Parcel parcel) {
        int start = CountryCodeResolver.beginObjectHeader(parcel, 20293);
        CountryCodeResolver.writeHeader(parcel, 1, 4);
        parcel.writeInt(userAttribute.zza);
        CountryCodeResolver.writeString(parcel, 2, userAttribute.zzb);
        CountryCodeResolver.writeHeader(parcel, 3, 8);
        parcel.writeLong(userAttribute.zzc);
        Long field4 = userAttribute.zzd;
        // A null Long is left out, header and all, which keeps unboxing from throwing
        // NullPointerException. The reader never sees id 4 and keeps field 4 at null.
        if (field4 != null) {
            CountryCodeResolver.writeHeader(parcel, 4, 8);
            parcel.writeLong(field4.longValue());
        }
        // The strings at ids 6 and 7 are written through writeString whether or not they are null;
        // only the boxed numbers at 4 and 8 get a null check here.
        CountryCodeResolver.writeString(parcel, 6, userAttribute.zze);
        CountryCodeResolver.writeString(parcel, 7, userAttribute.zzf);
        Double field8 = userAttribute.zzg;
        // The Double at id 8 follows the same rule as the Long at id 4: when it is null nothing is
        // written, and the reader's boxed field 8 stays null.
        if (field8 != null) {
            CountryCodeResolver.writeHeader(parcel, 8, 8);
            parcel.writeDouble(field8.doubleValue());
        }
        // Closes the object opened at start once the last optional field has been written or
        // skipped.
        CountryCodeResolver.finishObjectHeader(parcel, start);
    }

    /**
     * classId values 0 to 20 each have their own branch in createFromParcel and newArray; every
     * other value uses the BaseWriteDraft fallback.
     */
    public MultiParcelCreator(int classId) {
        this.classId = classId;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                // ObleRexDraft reads itself from the parcel, so how far the position moves depends
                // on its constructor rather than on an object header here.
                return new ObleRexDraft(parcel);
            case 1: {
                // Reads the header of the whole object and gives the absolute position where its
                // fields end. The loop below runs only while dataPosition is before that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults for fields that are absent: null for the nested configuration and both
                // int arrays, and 0 or false for the primitives.
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] field4 = null;
                int[] field6 = null;
                int field5 = 0;
                boolean field2 = false;
                boolean field3 = false;
                // Each pass reads one header and the field it names, so dataPosition grows until
                // it reaches end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The field id is the low 16 bits of the header, which the cast to char keeps;
                    // the full header, not the id, is what each SafeParcelReader call receives.
                    switch ((char) header) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        default:
                            // An id this branch doesn't handle is passed over using the size
                            // carried in its header, so a parcel with extra fields still decodes.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Checks that the loop stopped exactly at end. A mismatch fails here instead of
                // leaving the parcel at the wrong position for whatever reads next.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6 in order: the nested configuration, two booleans,
                // the first int array, the int, then the second int array.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, field2, field3, field4, field5, field6);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // When fields 6, 10 and 11 are absent they fall back to GetServiceRequest's static
                // arrays instead of null, and field 7 falls back to a new empty Bundle. A parcel
                // that carries only the ints therefore still yields non-null values for these
                // four.
                Scope[] scopes = GetServiceRequest.zza;
                Bundle bundle = new Bundle();
                Feature[] field10 = GetServiceRequest.zzb;
                // field11 starts as the same array that field10 starts with,
                // GetServiceRequest.zzb. If only id 10 is read, field11 still holds that static
                // default, not the newly read array.
                Feature[] field11 = field10;
                int field13 = 0;
                int field2 = 0;
                int field3 = 0;
                String field4 = null;
                IBinder binder = null;
                Account account = null;
                String field15 = null;
                boolean field12 = false;
                // field1 is assigned only by id 1; like fields 2, 3 and 13 it stays 0 when absent.
                int field1 = 0;
                boolean field14 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        // These char labels are plain numbers: '\b' is 8, '\t' 9, '\n' 10, '\f' 12
                        // and '\r' 13.
                        case '\b':
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 shares the default branch, so it is skipped like any unknown id.
                        // writeGetServiceRequest never writes an id 9 either.
                        case '\t':
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        case '\n':
                            field10 = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            field11 = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case '\f':
                            field12 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            field13 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            field14 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            field15 = SafeParcelReader.createString(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fourteen arguments follow ids 1 to 15 in order, with no argument for id 9.
                return new GetServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, field10, field11, field12, field13, field14, field15);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String field4 = null;
                // field5 is boxed so that an absent field, or one written with size 0, stays null,
                // unlike the int fields, which default to 0.
                Integer field5 = null;
                int field2 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    // These nested id tests act as a switch over ids 1 to 5, with skipUnknownField
                    // as the default.
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    if (id != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        // A size of 0 means no value. Any other size is checked
                                        // against 4 by assertFieldSize before the int is read, so
                                        // only a 4-byte field is read as the Integer.
                                        int size = SafeParcelReader.readSize(parcel, header);
                                        if (size == 0) {
                                            field5 = null;
                                        } else {
                                            SafeParcelReader.assertFieldSize(parcel, size, 4);
                                            field5 = Integer.valueOf(parcel.readInt());
                                        }
                                    }
                                } else {
                                    field4 = SafeParcelReader.createString(parcel, header);
                                }
                            } else {
                                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            field2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 5, with the PendingIntent from id 3 in the middle.
                return new ConnectionResult(field1, field2, pendingIntent, field4, field5);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field2 = 0;
                boolean field4 = false;
                // Field 3 defaults to -1, not 0, when the parcel doesn't carry it.
                long field3 = -1;
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    field4 = SafeParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                field3 = SafeParcelReader.readLong(parcel, header);
                            }
                        } else {
                            field2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 4 in order: String, int, long, boolean.
                return new Feature(field1, field2, field3, field4);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Field 5 defaults to -1 when absent; the other primitives default to 0 or false.
                long field5 = -1;
                int field3 = 0;
                int field4 = 0;
                boolean field1 = false;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    if (id != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        field5 = SafeParcelReader.readLong(parcel, header);
                                    }
                                } else {
                                    field4 = SafeParcelReader.readInt(parcel, header);
                                }
                            } else {
                                field3 = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            field2 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order differs from id order: ids 3, 4, 5, 2, 1. Fields 3 and 4 are
                // both int, so swapping them would still compile and would silently exchange the
                // values.
                return new zzr(field3, field4, field5, field2, field1);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Both longs default to 0 here, unlike the -1 defaults in branches 4 and 5.
                long field1 = 0;
                long field3 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                field3 = SafeParcelReader.readLong(parcel, header);
                            }
                        } else {
                            field2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments go as ids 1, 3, 2, not in id order. Fields 1 and 3 are both long, so a
                // swap would still compile.
                return new zzaf(field1, field3, field2);
            }
            case 7: {
                // This branch has no id 1. Fields run from 2 to 12, and ids 8, 10 and 12 each hold
                // a nested object read through zzbh.CREATOR; any of them that is missing stays
                // null.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                zzpl field4 = null;
                String field7 = null;
                zzbh field8 = null;
                zzbh field10 = null;
                zzbh field12 = null;
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = (zzpl) SafeParcelReader.createParcelable(parcel, header, zzpl.CREATOR);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            field8 = (zzbh) SafeParcelReader.createParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\n':
                            field10 = (zzbh) SafeParcelReader.createParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        case 11:
                            field11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\f':
                            field12 = (zzbh) SafeParcelReader.createParcelable(parcel, header, zzbh.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Eleven arguments follow ids 2 to 12 in order.
                return new zzah(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 carries data. Every other id is skipped, so a parcel without id 1
                    // yields a null Bundle.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzao(bundle);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same shape as branch 8, but the Bundle sits at id 2; a Bundle written at id
                    // 1 would be skipped here and give null.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzbf(bundle);
            }
            case 10: {
                // Reads what writeEvent writes: strings at ids 2 and 4, a nested object at id 3
                // through zzbf.CREATOR, and longs at 5 and 6 that default to 0.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field5 = 0;
                long field6 = 0;
                String field2 = null;
                zzbf field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                if (id != 5) {
                                    if (id != 6) {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        field6 = SafeParcelReader.readLong(parcel, header);
                                    }
                                } else {
                                    field5 = SafeParcelReader.readLong(parcel, header);
                                }
                            } else {
                                field4 = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            field3 = (zzbf) SafeParcelReader.createParcelable(parcel, header, zzbf.CREATOR);
                        }
                    } else {
                        field2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 6 in order, the same order writeEvent reads them from
                // the object.
                return new zzbh(field2, field3, field4, field5, field6);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                int field3 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                field3 = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            field2 = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments run in reverse id order: the int from id 3, the long from id 2, then
                // the String from id 1.
                return new zzoh(field3, field2, field1);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                byte[] field2 = null;
                String field3 = null;
                Bundle field4 = null;
                String field7 = null;
                long field6 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 7 in order. Field 2 stays null when no byte array was
                // written, and field 4 stays null without a Bundle.
                return new zzom(field1, field2, field3, field4, field5, field6, field7);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Replaces any list read from an earlier id 1, so with duplicate ids only
                        // the last list survives.
                        list = SafeParcelReader.createIntegerList(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Passes null when id 1 never appeared, not an empty list.
                return new zzoo(list);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Each element is decoded with zzom.CREATOR, the type that branch 12
                        // builds.
                        list = SafeParcelReader.createTypedList(parcel, header, zzom.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzoq(list);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields 4, 5 and 8 are boxed so an absent value stays distinct from 0. Each is
                // read with the same size check: 0 gives null, and any other size must be 8 bytes
                // for the Long and the Double and 4 for the Float.
                Double field8 = null;
                String field2 = null;
                Long field4 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                int field1 = 0;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            // For example, id 4 with size 8 passes the check, and the next 8 bytes
                            // become the Long. writeUserAttribute never sends size 0; it leaves a
                            // null Long out entirely, which also ends as null here.
                            int longSize = SafeParcelReader.readSize(parcel, header);
                            if (longSize == 0) {
                                field4 = null;
                                break;
                            } else {
                                SafeParcelReader.assertFieldSize(parcel, longSize, 8);
                                field4 = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            int floatSize = SafeParcelReader.readSize(parcel, header);
                            if (floatSize == 0) {
                                field5 = null;
                                break;
                            } else {
                                SafeParcelReader.assertFieldSize(parcel, floatSize, 4);
                                field5 = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            int doubleSize = SafeParcelReader.readSize(parcel, header);
                            if (doubleSize == 0) {
                                field8 = null;
                                break;
                            } else {
                                SafeParcelReader.assertFieldSize(parcel, doubleSize, 8);
                                field8 = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 8 in order, with the three boxed fields possibly null.
                return new zzpl(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults for absent fields vary. Most primitives start at 0 or false, but field
                // 30 starts at 100, fields 9 and 16 at true, and field 11 at the int minimum.
                // Strings 25, 26, 31 and 36 start empty, while the other strings, the Boolean and
                // the list start null.
                long field6 = 0;
                long field7 = 0;
                long field14 = 0;
                long field22 = 0;
                long field29 = 0;
                long field34 = 0;
                long field37 = 0;
                long field39 = 0;
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                boolean field28 = false;
                int field32 = 0;
                int field38 = 0;
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field27 = null;
                String field35 = null;
                int field30 = 100;
                boolean field9 = true;
                boolean field16 = true;
                // -2147483648L equals Integer.MIN_VALUE widened to a long, so an absent field 11
                // reads as that value rather than 0.
                long field11 = -2147483648L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1, 13, 17, 19, 20, 24 and 33 have no branch of their own and are
                    // skipped; id 13 is listed but falls through to the default.
                    switch ((char) header) {
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            field10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\f':
                            field12 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\r':
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        case 14:
                            field14 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            field15 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 21:
                            // Field 21 is a nullable Boolean stored as a 4-byte int. Size 0 gives
                            // null, and otherwise any nonzero int is true, so both 1 and 2 read as
                            // true and only 0 reads as false.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field21 = null;
                                break;
                            } else {
                                SafeParcelReader.assertFieldSize(parcel, size, 4);
                                field21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            field22 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            field23 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 25:
                            field25 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            field26 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 27:
                            field27 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 28:
                            field28 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            field29 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            field30 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            field31 = SafeParcelReader.createString(parcel, header);
                            break;
                        // From here the ids are written as characters: space is 32, double quote
                        // 34, '#' 35, '$' 36, '%' 37, '&' 38 and single quote 39.
                        case ' ':
                            field32 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\"':
                            field34 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '#':
                            field35 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '$':
                            field36 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '%':
                            field37 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '&':
                            field38 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\'':
                            field39 = SafeParcelReader.readLong(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Thirty-two arguments in rising id order from 2 to 39, leaving out the unhandled
                // ids. Many neighbours share a type, so an argument in the wrong place would still
                // compile.
                return new com.google.android.gms.measurement.internal.zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field21, field22, field23, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38, field39);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int field1 = 0;
                // The two ints default to 0, and the Intent to null if id 3 is absent.
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            field2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are the ints from ids 1 and 2, then the Intent from id 3.
                return new zaa(field1, field2, intent);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            field2 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        // Id 1 holds a String list; it stays null, not empty, when absent.
                        field1 = SafeParcelReader.createStringList(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The String from id 2 comes first and the list from id 1 second, the reverse of
                // id order.
                return new zag(field2, field1);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                int field1 = 0;
                zaaa field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                field3 = (zaaa) SafeParcelReader.createParcelable(parcel, header, zaaa.CREATOR);
                            }
                        } else {
                            // The nested ConnectionResult at id 2 is decoded through
                            // ConnectionResult.CREATOR and stays null when absent.
                            connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1, 2, 3: the int, the ConnectionResult, then the nested
                // object from id 3.
                return new zak(field1, connectionResult, field3);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The message holds only the Bundle from id 2, which is null if that id never
                // appeared.
                return new RemoteMessage(bundle);
            }
            default:
                // Every other classId, negative ones included, hands the parcel straight to
                // BaseWriteDraft's constructor, with no header check in this method.
                return new BaseWriteDraft(parcel);
        }
    }

    /**
     * Returns an array whose element type matches the type createFromParcel builds for the same
     * classId, so callers get the exact element type; every slot starts null. A negative size
     * throws NegativeArraySizeException when the array is allocated.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new ObleRexDraft[size];
            case 1:
                return new ConnectionTelemetryConfiguration[size];
            case 2:
                return new GetServiceRequest[size];
            case 3:
                return new ConnectionResult[size];
            case 4:
                return new Feature[size];
            case 5:
                // This is the imported com.google.android.gms.common.zzr, matching branch 5 of
                // createFromParcel.
                return new zzr[size];
            case 6:
                return new zzaf[size];
            case 7:
                return new zzah[size];
            case 8:
                return new zzao[size];
            case 9:
                return new zzbf[size];
            case 10:
                return new zzbh[size];
            case 11:
                return new zzoh[size];
            case 12:
                return new zzom[size];
            case 13:
                return new zzoo[size];
            case 14:
                return new zzoq[size];
            case 15:
                return new zzpl[size];
            case 16:
                // The fully qualified name keeps this measurement type apart from the imported zzr
                // used in case 5.
                return new com.google.android.gms.measurement.internal.zzr[size];
            case 17:
                return new zaa[size];
            case 18:
                return new zag[size];
            case 19:
                return new zak[size];
            case 20:
                return new RemoteMessage[size];
            default:
                // Same fallback rule as createFromParcel: any classId outside 0 to 20 gives a
                // BaseWriteDraft array.
                return new BaseWriteDraft[size];
        }
    }
}
