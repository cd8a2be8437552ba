/* Stand-in for an obfuscated Play services ads class (not on the class path): only the members merged code calls. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

public class zzqh {
    public static Object zzb(Context context, Intent intent, zzd attributes, AudioDeviceInfo device, Object previous) {
        return previous;
    }
}
