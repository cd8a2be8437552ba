/* Stand-in for a Play services ads font callback (not on the class path). */
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

public abstract class zzfh {
    public abstract void onFontRetrieved(Typeface typeface);
}
